/*
 * Lists the experts of one hospital for referral and opens a detail page when a row is tapped.
 * onCreate sets up the list, then search builds a Post5_42 query for experts of the hospital ID in
 * the "chooseHospital" extra. AsyTask parses the reply into BaseResult<SearchResult<Expert>>.
 * onPost then either shows the error as a toast, or saves the returned session ID and binds the
 * experts through SimpleArrayAdapter.
 */
package com.eldedor.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldedor.medical.R;
import com.eldedor.medical.adapter.SimpleArrayAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.http.AsyTask;
import com.eldedor.medical.lsh.BaseResult;
import com.eldedor.medical.lsh.Expert;
import com.eldedor.medical.lsh.Post5_42;
import com.eldedor.medical.lsh.SearchResult;
import com.eldedor.medical.utils.PromptManager;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 转诊检索结果：所选医院的专家，点击查看详情。Intent 中 "chooseHospital" 为医院 ID
 */
public class GuoJiGuoNeiZhuanZhenActivity2 extends BaseActivity {

	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_search_result);
		mTitle.getTitle().setText("转诊专家");
		mListView = (ListView) findViewById(R.id.lv_result);
		// While no adapter is set, which includes the time before the reply arrives and after any
		// failed search, the empty view is what shows.
		mListView.setEmptyView(findViewById(R.id.tv_empty));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(GuoJiGuoNeiZhuanZhenActivity2.this, GuoJiGuoNeiZhuanZhenDetailActivity.class);
				// The adapter item is an Expert because SimpleArrayAdapter is built with
				// result.getData().getRs().
				i.putExtra(GuoJiGuoNeiZhuanZhenActivity.KEY_DATA, (Expert) parent.getAdapter().getItem(position));
				startActivity(i);
			}
		});
		search(getIntent().getStringExtra("chooseHospital"));
	}

	private void search(String chooseHospital) {
		Post5_42 post = new Post5_42();
		// With no hospital ID the filter is left unset. A non-numeric ID makes Integer.valueOf
		// throw NumberFormatException.
		if (!TextUtils.isEmpty(chooseHospital)) {
			post.setChooseHospital(Integer.valueOf(chooseHospital));
		}
		post.setIsExpert(1);
		// Requests page 0 with size 100. This screen never asks for a later page.
		post.setPage(0);
		post.setSize(100);
		post.setSessionID(JxApplication.preferences.getString("SessionID"));
		Map<String, Object> params = post.toMap(post);
		// The anonymous TypeToken subclass keeps the full nested generic type, so the reply can be
		// parsed into BaseResult<SearchResult<Expert>>.
		Type type = new TypeToken<BaseResult<SearchResult<Expert>>>() {
		}.getType();
		new AsyTask<BaseResult<SearchResult<Expert>>>(this, "http://cms.clinicapp.example/api.php/user/index/search", type, true) {
			@Override
			protected void onPost(BaseResult<SearchResult<Expert>> result) {
				if (result.getSimpleException() != null) {
					PromptManager.showToast(GuoJiGuoNeiZhuanZhenActivity2.this, result.getSimpleException().getMessage());
				} else if (result.getCode() != 0) {
					PromptManager.showToast(GuoJiGuoNeiZhuanZhenActivity2.this, result.getText());
				} else {
					// A successful reply carries a session ID, and it replaces the stored one, so
					// the next request sends the newest.
					JxApplication.preferences.saveString("SessionID", result.getSessionID());
					// Getter names map to view IDs by array position, for example picUrl to iv and
					// name to title. A null rs list becomes an empty list inside
					// SimpleArrayAdapter.
					mListView.setAdapter(new SimpleArrayAdapter<Expert>(GuoJiGuoNeiZhuanZhenActivity2.this, result.getData().getRs(),
							R.layout.listitem_zhuanjia, new String[] { "picUrl", "name", "chooseHospitalName", "content", "titleName", "departmentName" },
							new int[] { R.id.iv, R.id.title, R.id.tv_hospitalname, R.id.tv_describe, R.id.tv_zhiwei, R.id.tv_keshi }, mListView));
				}
			}
		}.execute(params);
	}
}
