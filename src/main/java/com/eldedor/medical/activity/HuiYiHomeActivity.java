/*
 * Shows a six-tile grid of meeting departments. Tapping a tile opens HuiYiActivity with a
 * department code under DEPARTMENT_KEY and the type field under HomeActivity.TYPE_KEY.
 */
package com.eldedor.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.umeng.analytics.MobclickAgent;
import com.eldedor.medical.R;
import com.eldedor.medical.adapter.GridAdapter;

/**
 * @ClassName: HuiYiHomeActivity
 */
public class HuiYiHomeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private Context context;

	private GridView mGridViewHome;
	/**
	 * These codes travel as intent extras and are read by HuiYiActivity, so a receiver that
	 * matches them must use these exact strings, spelling included.
	 */
	public static final String DEPARTMENT_KEY = "department";
	//会议科室类型
	public static final String DEPARTMENT_TYPE_TUMOR = "tumor";
	public static final String DEPARTMENT_TYPE_CARDIOVASCULAR = "cardiovasclar";
	public static final String DEPARTMENT_TYPE_OPHTHALMOLOGY = "hthalmology";
	public static final String DEPARTMENT_TYPE_DIGESTION = "digestion";
	public static final String DEPARTMENT_TYPE_ENDOCRINE = "endocrine";
	public static final String DEPARTMENT_TYPE_MORE = "more";

	private String type;
	
	/**
	 * The grid order fixes the positions handled in onItemClick, from index 0 for tumor to 5 for
	 * more. It matches the order of the label array in HuiYiActivity.
	 */
	int[] homeItemIds = { R.drawable.huiyi_home_zhongliu, R.drawable.huiyi_home_xinxueguan,
			R.drawable.huiyi_home_yanke, R.drawable.huiyi_home_waike,
			R.drawable.huiyi_home_neifenmi, R.drawable.huiyi_home_more };
	
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HuiYiHomeActivity"); //统计页面
	    MobclickAgent.onResume(this);          //统计时长
	}
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("HuiYiHomeActivity"); // 保证 onPageEnd 在onPause 之前调用
	    MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_home_huiyi);
		context = this;
		initView();
		registener();
	}

	private void initView() {
		mGridViewHome = (GridView) findViewById(R.id.huiyi_gv_home);
		mGridViewHome.setAdapter(new GridAdapter(context,homeItemIds));
		mTitle.getTitle().setText("会议");
	}
	
	private void registener(){
		mGridViewHome.setOnItemClickListener(this);
	}

	public void onClick(View v) {
		super.onClick(v);
		v.getId();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(context,HuiYiActivity.class);
		intent.putExtra(HomeActivity.TYPE_KEY, type);
		// Positions map one to one onto the six codes: tapping the third tile (position 2) sends
		// "hthalmology". Any other position falls to default, and the intent is sent with no
		// department extra, which HuiYiActivity then reads as null.
		switch (position) {
		case 0:// 肿瘤
			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_TUMOR);
			break;
		case 1:// 心血管
			intent.putExtra(DEPARTMENT_KEY, DEPARTMENT_TYPE_CARDIOVASCULAR);
			break;
		case 2:// 眼科
			intent.putExtra(DEPARTMENT_KEY,DEPARTMENT_TYPE_OPHTHALMOLOGY);
			break;
		case 3://消化
			intent.putExtra(DEPARTMENT_KEY,DEPARTMENT_TYPE_DIGESTION);
			break;
		case 4://内分泌
			intent.putExtra(DEPARTMENT_KEY,DEPARTMENT_TYPE_ENDOCRINE);
			break;
		case 5://更多
			intent.putExtra(DEPARTMENT_KEY,DEPARTMENT_TYPE_MORE);
			break;
		default:
			break;
		}
		startActivity(intent);
	}

}
