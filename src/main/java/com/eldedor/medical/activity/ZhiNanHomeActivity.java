/*
 * Shows the 指南 home screen as a grid of six category tiles built from homeItemIds by GridAdapter;
 * tapping any tile starts ZhiNanYuGongShiActivity.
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

public class ZhiNanHomeActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private Context context;
	private GridView mGridViewHome;

	/**
	 * Drawable order fixes the grid positions handled in onItemClick, 0 to 5; inserting or
	 * reordering tiles shifts which category label each position matches.
	 */
	int[] homeItemIds = { R.drawable.kecheng_home_zhongliu,
			R.drawable.kecheng_home_xinxueguan, R.drawable.kecheng_home_yanke,
			R.drawable.kecheng_home_xiaohua, R.drawable.kecheng_home_neifenmi,
			R.drawable.kecheng_home_more, };
	@Override
	protected void onResume() {   
		 super.onResume();
		 MobclickAgent.onPageStart("ZhiNanHomeActivity"); //统计页面
		  MobclickAgent.onResume(this);          //统计时长
		}
		public void onPause() {
		 super.onPause();
		 MobclickAgent.onPageEnd("ZhiNanHomeActivity"); // （仅有Activity的应用中加入）
		  MobclickAgent.onPause(this); //统计时长
		}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_home_zhinan);

		// Must be set before initView, because GridAdapter receives this context.
		context = this;
		initView();
		registener();
	}

	private void initView() {
		mGridViewHome = (GridView) findViewById(R.id.gv_home);
		mGridViewHome.setAdapter(new GridAdapter(context, homeItemIds));
		mTitle.getTitle().setText("指南");
	}

	private void registener() {
		mGridViewHome.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the base class handling has any effect; the switch matches no ids.
		super.onClick(v);
		switch (v.getId()) {
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Every case starts the same activity with no extras, so the chosen category is not passed
		// on; the comments only label positions, and any position outside 0 to 5 does nothing.
		switch (position) {
		case 0:
			// 肿瘤
			Intent intent = new Intent(context, ZhiNanYuGongShiActivity.class);
			startActivity(intent);
			break;
		case 1:
			// 心血管
			Intent intent1 = new Intent(context, ZhiNanYuGongShiActivity.class);
			startActivity(intent1);
			break;
		case 2:
			// 眼科
			Intent intent2 = new Intent(context, ZhiNanYuGongShiActivity.class);
			startActivity(intent2);
			break;
		case 3:
			// 消化
			Intent intent3 = new Intent(context, ZhiNanYuGongShiActivity.class);
			startActivity(intent3);
			break;
		case 4:
			// 内分泌
			Intent intent4 = new Intent(context, ZhiNanYuGongShiActivity.class);
			startActivity(intent4);
			break;
		case 5:
			// 更多
			Intent intent5 = new Intent(context, ZhiNanYuGongShiActivity.class);
			startActivity(intent5);
			break;
		}
	}

}
