/*
 * Fetches the current user's published cases and shows them in a list. The request goes out each
 * time the fragment becomes visible: setUserVisibleHint builds the HTTP helper and then calls
 * myFaBuBingLi, which posts uid, page and size and fills the adapter from the data.rs array.
 * Tapping a row opens the case discussion screen.
 */
package com.eldedor.medical.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.eldedor.medical.R;
import com.eldedor.medical.activity.BingLiTaoLunDetailsActivity;
import com.eldedor.medical.adapter.WoFaBuBingLiAdapter;
import com.eldedor.medical.app.JxApplication;
import com.eldedor.medical.model.HuiZhenBean;
import com.eldedor.medical.net.AbHttpUtil;
import com.eldedor.medical.net.AbRequestParams;
import com.eldedor.medical.net.AbStringHttpResponseListener;
import com.eldedor.medical.tools.AbDialogUtil;
import com.eldedor.medical.tools.AbLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我发布的病例
 */
public class WoFaBuBingLiFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ListView mListView;
	private Context context;
	private View mView;
	/**
	 * Never assigned in this class, so it keeps its default 0, and that is the page number sent
	 * with each request.
	 */
	private int cur_page;
	private List<HuiZhenBean> rsrList;
	private WoFaBuBingLiAdapter adapter;
	//网络连接的组件
	private AbHttpUtil mAbHttpUtil = null;


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Uses the Context saved in onAttach, so onAttach must run before the view is created.
		mView = View.inflate(context, R.layout.fragment_shoucangkecheng, null);
		initView();
		registerLintener();
		return mView;

	}

	// 初始化
	private void initView() {
		mListView = (ListView) mView.findViewById(R.id.country_lvcountry);
	}

	//注册监听
	private void registerLintener() {
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.country_lvcountry:
			// Starts the detail screen without any extras, so nothing identifies the tapped row to
			// it.
			Intent intent = new Intent(context,BingLiTaoLunDetailsActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * Requires mAbHttpUtil to be set, which setUserVisibleHint does just before calling this
	 * method.
	 */
	private void myFaBuBingLi() {
		AbRequestParams aParams = new AbRequestParams();
		aParams.put("SessionID",
				JxApplication.preferences.getString("SessionID"));
		aParams.put("uid", JxApplication.preferences.getString("uid"));
		aParams.put("page", cur_page+"");
		aParams.put("size","10");
		mAbHttpUtil.post("https://cms.example/api.php/common/case/search",aParams, 
				new AbStringHttpResponseListener() {
					@Override
					public void onStart() {
						AbDialogUtil.showProgressDialog(getActivity(), 0,
								"正在查询...");
					}

					@Override
					public void onSuccess(int statusCode, final String content) {
						AbLogUtil.d(context, "content:" + content);
						JSONObject jsonObject = null;
						JSONObject jsonObject2 = null;
						JSONArray jsonArray = null;
						try {
							// A new list is built on each success, so earlier results are
							// replaced, not appended.
							rsrList = new ArrayList<HuiZhenBean>();
							jsonObject = new JSONObject(content);
							jsonObject2 = jsonObject.getJSONObject("data");
							// Stores the SessionID from the response; it is sent back as a
							// parameter in the next request.
							JxApplication.preferences.saveString("SessionID", jsonObject.getString("SessionID"));
							jsonArray = jsonObject2.getJSONArray("rs");
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject3 = jsonArray
										.getJSONObject(i);
								HuiZhenBean rsr = JSON.parseObject(
										jsonObject3.toString(),
										HuiZhenBean.class);
								rsrList.add(rsr);
							}
							adapter = new WoFaBuBingLiAdapter(context, rsrList);
							mListView.setAdapter(adapter);
							AbDialogUtil.removeDialog(getActivity());
						} catch (JSONException e) {
							e.printStackTrace();
							AbDialogUtil.removeDialog(getActivity());
						}

					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						AbDialogUtil.removeDialog(getActivity());
						Toast.makeText(context, "查询失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFinish() {
						// Runs after success or failure and dismisses dialog 0 on the activity as
						// well as the one closed through AbDialogUtil.
						removeProgressDialog();
					}
				});
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// The helper is fetched again on every visibility change, and the 10-second timeout is
			// set before the request is sent.
			mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
			mAbHttpUtil.setTimeout(10000);  //设置超时时间
			myFaBuBingLi();
		}
	}
	
	public void removeProgressDialog() {
		getActivity().removeDialog(0);
	}
}
