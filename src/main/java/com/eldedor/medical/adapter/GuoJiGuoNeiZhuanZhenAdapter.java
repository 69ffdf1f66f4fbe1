package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.model.GuoJiGuoNeiZhuanZhenBean;

import java.util.List;

/**
 * 国际/国内转诊列表
 */
public class GuoJiGuoNeiZhuanZhenAdapter extends BaseAdapter {
	private Context mContext;
	private List<GuoJiGuoNeiZhuanZhenBean> mList;
	/** 条目图标，0 为不显示 */
	private int imageRes;

	public GuoJiGuoNeiZhuanZhenAdapter(Context context, List<GuoJiGuoNeiZhuanZhenBean> list, int imageRes) {
		mContext = context;
		mList = list;
		this.imageRes = imageRes;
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
			view = LayoutInflater.from(mContext).inflate(R.layout.listitem_huiyi, null);
		}
		GuoJiGuoNeiZhuanZhenBean bean = mList.get(position);
		ImageView iv = (ImageView) view.findViewById(R.id.iv);
		iv.setVisibility(imageRes == 0 ? View.GONE : View.VISIBLE);
		if (imageRes != 0) {
			iv.setImageResource(imageRes);
		}
		((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName());
		((TextView) view.findViewById(R.id.tv_describe)).setText(bean.getContent());
		return view;
	}
}
