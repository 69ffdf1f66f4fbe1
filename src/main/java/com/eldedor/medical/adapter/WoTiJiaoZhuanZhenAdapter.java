/*
 * Lists submitted referral requests, one row per MyZhuanZhenBean. Each row shows a 1-based row
 * number, the case title, the expert's name and the request time. Recycled rows reuse the
 * ViewHolder stored in the view's tag.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.lsh.Case;
import com.eldedor.medical.lsh.MyZhuanZhenBean;
import com.eldedor.medical.lsh.ToR;

import java.util.List;

public class WoTiJiaoZhuanZhenAdapter extends BaseAdapter {
	private Context mContext;
	List<MyZhuanZhenBean> mZhenBeans;
	private boolean showjujue;
	public WoTiJiaoZhuanZhenAdapter(Context context,
			List<MyZhuanZhenBean> list,boolean showjujue) {
		mContext = context;
		mZhenBeans = list;
		this.showjujue = showjujue;
	}

	@Override
	public int getCount() {
		return mZhenBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mZhenBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.listitem_wotijiaozhuanzhen, null);
			holder.tv_name = (TextView)view.findViewById(R.id.tv_myhuizhenname);
			holder.tv_descibe = (TextView)view.findViewById(R.id.tv_myhuizhendescibe);
			holder.tv_zhuanjianame = (TextView)view.findViewById(R.id.tv_zhuanjianame);
			holder.tv_date = (TextView)view.findViewById(R.id.tv_myhuizhendate);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		MyZhuanZhenBean mBean = mZhenBeans.get(position);
		Case case1 = mBean.getCase1();
		ToR toR = mBean.getToR();
		// The row number is the position plus one, so the first row shows "1".
		holder.tv_name.setText((position+1)+"");
		// A title equal to the literal text "null", or any exception while reading it, such as a
		// missing Case, leaves the description empty.
		try {
		if(case1.getTitle().equals("null")){
			holder.tv_descibe.setText("");
		}else{
			holder.tv_descibe.setText(case1.getTitle());
		}
		}catch (Exception e) {
			holder.tv_descibe.setText("");
			e.printStackTrace();
		}
		// toR must not be null here; this line has no fallback like the title has.
		holder.tv_zhuanjianame.setText("申请专家: "+toR.getName());
		holder.tv_date.setText("申请时间:"+mBean.getCreateTime());
		return view;
	}

	static final class ViewHolder {
		TextView tv_name;
		TextView tv_descibe;
		TextView tv_zhuanjianame;
		TextView tv_date;
	}
}
