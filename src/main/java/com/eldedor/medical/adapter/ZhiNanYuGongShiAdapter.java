/*
 * Binds guideline entries into listitem_zhinanyugongshii rows, showing only name and content.
 * CommonAdapter handles view reuse and shows no rows for a null list.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.model.ZhiNanYuGongShiBean;

import java.util.List;

/**
 * 指南与共识列表
 */
public class ZhiNanYuGongShiAdapter extends CommonAdapter<ZhiNanYuGongShiBean> {

	public ZhiNanYuGongShiAdapter(Context context, List<ZhiNanYuGongShiBean> list) {
		super(context, list, R.layout.listitem_zhinanyugongshii);
	}

	@Override
	public void convert(ViewHolder holder, ZhiNanYuGongShiBean bean, int position) {
		((TextView) holder.getView(R.id.tv_name)).setText(bean.getName());
		((TextView) holder.getView(R.id.tv_describe)).setText(bean.getContent());
	}
}
