/*
 * Shows a hospital's details from the Intent's "data" extra, then loads and lists its experts.
 * onCreate sets the layout, fills the @Inject fields, fills the header and the department list
 * from the Hospital bean, and only then starts the expert search. When the search succeeds, a
 * second list is filled with Expert rows, and tapping a row opens ZhuanJiaDetailsActivity with
 * that Expert. Both lists are sized to their full content height, since they sit inside a
 * ScrollView.
 */
package com.eldedor.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.SimpleArrayAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.Expert;
import com.eldedor.medical.lsh.Hospital;
import com.eldedor.medical.lsh.LCYSZK;
import com.eldedor.medical.lsh.Post5_42;
import com.eldedor.medical.lsh.SearchResult;
import com.eldedor.medical.model.YiYuanDetailsBean;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.utils.Inject;
import com.eldedor.medical.utils.InjectUtils;
import com.eldedor.medical.utils.PromptManager;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * "医院库"详情界面
 */
public class YiYuanDetailsActivity extends BaseActivity {

	public final static String KEY_DATA = "data";
	private Hospital data;
	private List<YiYuanDetailsBean> mList;
	@Inject(R.id.sv)private ScrollView mScrollView;
	@Inject(R.id.lv_zhuanjia)private ListView mListViewComment;
	private SimpleArrayAdapter<Expert> mAdapter;
	@Inject(R.id.imageview) private ImageView imageview;
	@Inject(R.id.tv_speakers_name)private TextView tv_speakers_name;
	@Inject(R.id.tv_speakers_introduce)private TextView tv_speakers_introduce;
	@Inject(R.id.linchuangjieshao)private ListView linchuangjieshao;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("YiYuanDetailsActivity");
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("YiYuanDetailsActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_yiyuandetails);
		// Runs after the layout is set and before initView, which reads the injected fields.
		InjectUtils.inject(this);
		// initView and initHttpData both read this bean without a null check, so the extra must be
		// present.
		data = (Hospital) getIntent().getSerializableExtra(KEY_DATA);
		initView();
		initHttpData();
	}

	
	/**
	 * 初始化组件
	 */
	private void initView(){
		mTitle.getTitle().setText("医院详情");
		ImageLoader.getInstance().displayImage(data.getPicUrl(), imageview);
		tv_speakers_name.setText(data.getName());
		tv_speakers_introduce.setText(Html.fromHtml(data.getIntroduction()));
		// Each row binds the bean's "picUrl", "name" and "content" values to the view ids at the
		// same array positions.
		SimpleArrayAdapter<LCYSZK> arrayAdapter = new SimpleArrayAdapter<LCYSZK>(this, data.getKsLists(), R.layout.listitem_yiyuan,
				new String[] {"picUrl","name","content" },
				new int[] {R.id.iv,R.id.title,R.id.tv_describe},
				linchuangjieshao);
		linchuangjieshao.setAdapter(arrayAdapter);
		// Called after setAdapter, because the helper returns early while the list has no adapter.
		setListViewHeightBasedOnChildren(linchuangjieshao);
		mListViewComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				goToAct(parent.getAdapter().getItem(position));
			}
		});
	}
	
	
	
	
	private void initHttpData(){
		Post5_42 post = new Post5_42();
		// Asks for experts at this hospital only: page 0 with up to 100 results, so one request
		// fetches the whole list.
		post.setChooseHospital(Integer.valueOf(data.get_id()));
		post.setIsExpert(1);
		post.setPage(0);
		post.setSize(100);
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		Map<String, Object> params = post.toMap(post);
		// A TypeToken subclass keeps the nested generic type, so the reply can be parsed into
		// BaseResult<SearchResult<Expert>>.
		Type type = new TypeToken<BaseResult<SearchResult<Expert>>>() {
		}.getType();
		new AsyTask<BaseResult<SearchResult<Expert>>>(this, "http://cms.clinicapp.example/api.php/user/index/search", type, true) {

			@Override
			protected void onPost(BaseResult<SearchResult<Expert>> result) {
				// The SessionID from the reply is saved in every branch: on an exception, a
				// non-zero code, or success.
				if (result.getSimpleException() != null) {
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					PromptManager.showErrorDialog(YiYuanDetailsActivity.this, result.getSimpleException().getMessage());
				} else {
					AbDialogUtil.removeDialog(YiYuanDetailsActivity.this);
					// Only code 0 fills the expert list; other codes show the server's text as a
					// toast.
					if (result.getCode() == 0) {
						JxApplication.preferences.saveString("SessionID", result.getSessionID());
						listView(result.getData().getRs());
					} else {
						JxApplication.preferences.saveString("SessionID", result.getSessionID());
						PromptManager.showToast(YiYuanDetailsActivity.this, result.getText());
					}
				}
			}
			
		}.execute(new Map[]{params});
		
	}

	/**
	 * 专家列表
	 */
	private void listView(List<Expert> mList_zhuanjia) {
		// Builds a new adapter on each call, binding six Expert properties to the row views in
		// array order.
		mAdapter = new SimpleArrayAdapter<Expert>(this, mList_zhuanjia, R.layout.listitem_zhuanjia,
				new String[]{"picUrl", "name", "chooseHospitalName", "content", "titleName", "departmentName"},
				new int[]{R.id.iv, R.id.title, R.id.tv_hospitalname, R.id.tv_describe, R.id.tv_zhiwei, R.id.tv_keshi},
				mListViewComment);
		mListViewComment.setAdapter(mAdapter);
		setListViewHeightBasedOnChildren(mListViewComment);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		default:
			break;
		}
	}
	

	/**
	 * Sums each item's height measured with an unspecified spec, adds one divider per gap and 5 px
	 * of slack; 4 rows of 80 px with a 1 px divider give 320 + 3 + 5 = 328.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {// listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		params.height += 5;// 再加上少量高度作为缓冲
		listView.setLayoutParams(params);
	}
	
	private void goToAct(Object obj) {
		Intent i = new Intent();
		// The tapped item is passed under "data" as a Serializable; only Expert items get
		// ZhuanJiaDetailsActivity as the target class.
		i.putExtra("data", (Serializable) obj);
		if (obj instanceof Expert) {
			i.setClass(this, ZhuanJiaDetailsActivity.class);
		}
		startActivity(i);
	}
}
