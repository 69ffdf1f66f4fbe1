package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.model.ZhiNanYuGongShiBean;

import java.util.List;

/**
 * 指南与共识列表
 */
public class ZhiNanYuGongShiAdapter extends BaseAdapter {
	private Context mContext;
	private List<ZhiNanYuGongShiBean> mList;

	public ZhiNanYuGongShiAdapter(Context context, List<ZhiNanYuGongShiBean> list) {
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
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.listitem_zhinanyugongshii, null);
		}
		ZhiNanYuGongShiBean bean = mList.get(position);
		((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName());
		((TextView) view.findViewById(R.id.tv_describe)).setText(bean.getContent());
		return view;
	}
}
