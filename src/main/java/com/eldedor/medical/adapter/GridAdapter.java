/*
 * Feeds a grid in one of two modes chosen by the constructor. With state 1 it shows one cell per
 * CommBean plus a trailing "更多"/"MORE" cell, and it colours and labels each cell from its bean.
 * Otherwise it shows one icon per entry of the imageId array. getView inflates a new view on every
 * call and never reuses convertView.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.model.CommBean;

import java.util.List;

public class GridAdapter extends BaseAdapter {
	private int[] imageId = {};
	private Context context;

	public GridAdapter(Context context, int[] imageId) {
		this.context = context;
		this.imageId = imageId;
	}
	
	private List<CommBean> cList;
	private int state;//1 表示热门科室
	
	

	public GridAdapter(Context context, int state,List<CommBean> cList) {
		this.context = context;
		this.state = state;
		this.cList = cList;
	}

	@Override
	public int getCount() {
		// In state 1 the extra cell is the "more" cell, so 5 beans give 6 cells.
		return (state==1)?(cList.size()+1):imageId.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if(state==1){
			view = View.inflate(context, R.layout.item_gridview_kecheng, null);
			RelativeLayout reLayout = (RelativeLayout) view.findViewById(R.id.ll_item_xx);
			ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_home_xx);
			TextView tvChina = (TextView) view.findViewById(R.id.tv_item_china_xx);
			TextView tvEnglish = (TextView)view.findViewById(R.id.tv_item_english_xx);
			int[] homeImg = {R.drawable.zhongliu_03, R.drawable.yanke_03, R.drawable.xinxueguan_03 ,R.drawable.neifenmi_03, R.drawable.guke,R.drawable.more_white};
			tvChina.setVisibility(view.VISIBLE);
			tvEnglish.setVisibility(view.VISIBLE);
			if(position<cList.size()){
				CommBean bean = cList.get(position);
				// The background is chosen by comparing the bean's name with fixed strings; any
				// other name gets huise.
				if(bean.getName().equals("肿瘤")){
					reLayout.setBackgroundResource(R.drawable.huise);
				}else if(bean.getName().equals("眼科")){
					reLayout.setBackgroundResource(R.drawable.lanse);
				}else if(bean.getName().equals("心血管")){
					reLayout.setBackgroundResource(R.drawable.lanse);
				}else{
					reLayout.setBackgroundResource(R.drawable.huise);
				}
			}
			
			// Positions below 6 use their own icon. Past that, the "more" cell takes the last icon
			// and the other cells cycle through the first five. For example, with 8 beans,
			// position 6 gives 6 % 5 = 1 and position 8 gives index 5.
			int iconIndex = position < homeImg.length ? position
					: (position == cList.size() ? homeImg.length - 1 : position % (homeImg.length - 1));
			iv_icon.setImageResource(homeImg[iconIndex]);
			// The "more" cell's background replaces any background set above.
			if(position == cList.size()){
				reLayout.setBackgroundResource(R.drawable.lanse);
				tvChina.setText("更多");
				tvEnglish.setText("MORE");
			}else{
				tvChina.setText(cList.get(position).getName());
				tvEnglish.setText(cList.get(position).getRemark());
			}
		}else{
			view = View.inflate(context, R.layout.griditem_home_, null);
			ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_home);
			iv_icon.setImageResource(imageId[position]);
		}
		return view;
	}
}
