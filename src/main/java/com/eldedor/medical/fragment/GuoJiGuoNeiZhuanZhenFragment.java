/*
 * Builds a referral search screen with four filter spinners and a result list. onCreateView
 * inflates the layout and then calls initview, registerLstener, initData and fillData in that
 * order, since the last three use the view fields that initview assigns. initData fills each
 * spinner with a fixed two-item list, and fillData fills the list with ten default beans. Tapping
 * a row opens ShiPinHuiZhenDetailsActivity, and tapping the search text opens
 * GuoJiGuoNeiZhuanZhenActivity2. The context captured in onAttach is used for inflation, for the
 * adapters and for the intents.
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
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.activity.GuoJiGuoNeiZhuanZhenActivity2;
import com.eldedor.medical.activity.ShiPinHuiZhenDetailsActivity;
import com.eldedor.medical.adapter.GuoJiGuoNeiZhuanZhenAdapter;
import com.eldedor.medical.model.GuoJiGuoNeiZhuanZhenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际国内转诊
 */
public class GuoJiGuoNeiZhuanZhenFragment extends Fragment implements AdapterView.OnItemClickListener,AdapterView.OnItemSelectedListener,View.OnClickListener{
	/**
	 * Set in onAttach and used for inflation, adapters and intents; it is null until the fragment
	 * is attached.
	 */
	private Context context;
	private Spinner mSpinnerXueKe ;//学科
	private Spinner mSpinnerGuoJi ;//国际或国内
	private Spinner mSpinnerYiYuan ;//医院
	private Spinner mSpinnerYiSheng ;//医生
	private View mView;
	private ArrayAdapter<String> mAdapterXueKe ;
	private ArrayAdapter<String> mAdapterGuoJi ;
	private ArrayAdapter<String> mAdapterYiSheng ;
	private ArrayAdapter<String> mAdapterYiYuan ;
	/**
	 * These four lists are created once per fragment instance and outlive the view, so initData
	 * clears them before refilling.
	 */
	private List<String> mListXueKe = new ArrayList<String>() ;
	private List<String> mListGuoJi = new ArrayList<String>() ;
	private List<String> mListYiYuan = new ArrayList<String>() ;
	private List<String> mListYiSheng = new ArrayList<String>() ;
	/**
	 * Replaced by a fresh list on each fillData call rather than cleared, so rows never accumulate
	 * across view recreations.
	 */
	private List<GuoJiGuoNeiZhuanZhenBean> mList;
	private ListView mListViewZhongLiu;
    private TextView mTextViewSearch ; 
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context  = activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the container's layout params are not applied to the
		// root view.
		mView = View.inflate(context, R.layout.fragment_guojiguoneihuizhen, null);
		// Must come first, because the listener, spinner and list setup that follows dereferences
		// the view fields assigned here.
		initview();
		registerLstener();
		initData();
		fillData();
		return mView;
	}
	
	private void registerLstener() {
		mListViewZhongLiu.setOnItemClickListener(this);
		mTextViewSearch.setOnClickListener(this);
	}
	private void initData() {
		// Without clearing, a second onCreateView on the same instance would give each spinner
		// four entries instead of two.
		if(mListXueKe.size()>0){
			mListXueKe.clear();
		}
		mListXueKe.add("儿科");
    	mListXueKe.add("眼科");
    	
    	if(mListGuoJi.size()>0){
    		mListGuoJi.clear();
		}
    	mListGuoJi.add("国际");
    	mListGuoJi.add("国内");
    	
    	if(mListYiYuan.size()>0){
    		mListYiYuan.clear();
		}
    	mListYiYuan.add("人民医院");
    	mListYiYuan.add("铁路医院");
    	if(mListYiSheng.size()>0){
    		mListYiSheng.clear();
    	}
    	mListYiSheng.add("张医生");
    	mListYiSheng.add("王医生");
    	
    	mAdapterXueKe = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, mListXueKe);
    	mAdapterGuoJi = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, mListGuoJi);
    	mAdapterYiSheng = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, mListYiSheng);
    	mAdapterYiYuan = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, mListYiYuan);
    	
    	mAdapterXueKe.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	mAdapterGuoJi.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	mAdapterYiSheng.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	mAdapterYiYuan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	
    	mSpinnerXueKe.setAdapter(mAdapterXueKe);
    	mSpinnerGuoJi.setAdapter(mAdapterGuoJi);
    	mSpinnerYiSheng.setAdapter(mAdapterYiSheng);
    	mSpinnerYiYuan.setAdapter(mAdapterYiYuan);
	}
	private void fillData() {
		mList = new ArrayList<GuoJiGuoNeiZhuanZhenBean>();
		// Ten default-constructed beans produce ten rows, whose content depends on the bean
		// defaults and the adapter.
		for (int i = 0; i < 10; i++) {
			mList.add(new GuoJiGuoNeiZhuanZhenBean());
		}
		GuoJiGuoNeiZhuanZhenAdapter mAdapter = new GuoJiGuoNeiZhuanZhenAdapter(context, mList, 0);
		mListViewZhongLiu.setAdapter(mAdapter);
	}
	private void initview() {
		mListViewZhongLiu = (ListView) mView.findViewById(R.id.lv_zhongliu);
		mSpinnerXueKe = (Spinner) mView.findViewById(R.id.Spinner_xueke);
		mSpinnerGuoJi = (Spinner) mView.findViewById(R.id.Spinner_guoji);
		mSpinnerYiYuan = (Spinner) mView.findViewById(R.id.Spinner_yiyuan);
		mSpinnerYiSheng = (Spinner) mView.findViewById(R.id.Spinner_yisheng);
		mTextViewSearch = (TextView) mView.findViewById(R.id.tv_search);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every row opens the same details screen; neither position nor id is passed along.
		Intent intent = new Intent(context, ShiPinHuiZhenDetailsActivity.class);
		startActivity(intent);
		
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View selectview, int positon, long id) {
		// Makes the view of the newly selected item visible.
		selectview.setVisibility(View.VISIBLE);
		
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// When nothing is selected, the spinner itself is made visible.
		parent.setVisibility(View.VISIBLE);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The search text view is the only view given this click listener; it opens the second
		// referral screen without passing the spinner choices.
		case R.id.tv_search:
			Intent intent = new Intent(context, GuoJiGuoNeiZhuanZhenActivity2.class);
			startActivity(intent);
			break;

		default:
			break;
		}
		
	}

}
