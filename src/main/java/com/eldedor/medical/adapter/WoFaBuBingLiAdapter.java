package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.model.HuiZhenBean;

import java.util.List;

/**
 * 我发布的病例列表
 */
public class WoFaBuBingLiAdapter extends BaseAdapter {
	private Context mContext;
	private List<HuiZhenBean> mList;

	public WoFaBuBingLiAdapter(Context context, List<HuiZhenBean> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.listitem_wotijiaozhuanzhen, null);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_myhuizhenname);
			holder.tv_descibe = (TextView) view.findViewById(R.id.tv_myhuizhendescibe);
			holder.tv_content = (TextView) view.findViewById(R.id.tv_zhuanjianame);
			holder.tv_date = (TextView) view.findViewById(R.id.tv_myhuizhendate);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		HuiZhenBean bean = mList.get(position);
		holder.tv_name.setText((position + 1) + "");
		holder.tv_descibe.setText(bean.getTitle());
		holder.tv_content.setText(bean.getContent());
		holder.tv_date.setText("发布时间:" + bean.getCreateTime());
		return view;
	}

	static final class ViewHolder {
		TextView tv_name;
		TextView tv_descibe;
		TextView tv_content;
		TextView tv_date;
	}
}
