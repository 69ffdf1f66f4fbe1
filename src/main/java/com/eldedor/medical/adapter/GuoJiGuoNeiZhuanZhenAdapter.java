/*
 * Binds referral entries into listitem_huiyi rows as name and content, with one icon shared by
 * every row.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.model.GuoJiGuoNeiZhuanZhenBean;

import java.util.List;

/**
 * 国际/国内转诊列表
 */
public class GuoJiGuoNeiZhuanZhenAdapter extends CommonAdapter<GuoJiGuoNeiZhuanZhenBean> {
	/** 条目图标，0 为不显示 */
	private int imageRes;

	public GuoJiGuoNeiZhuanZhenAdapter(Context context, List<GuoJiGuoNeiZhuanZhenBean> list, int imageRes) {
		super(context, list, R.layout.listitem_huiyi);
		this.imageRes = imageRes;
	}

	@Override
	public void convert(ViewHolder holder, GuoJiGuoNeiZhuanZhenBean bean, int position) {
		ImageView iv = holder.getView(R.id.iv);
		// An imageRes of 0 hides the icon with GONE, so the text takes its space. Any other value
		// shows that drawable on every row.
		iv.setVisibility(imageRes == 0 ? View.GONE : View.VISIBLE);
		if (imageRes != 0) {
			iv.setImageResource(imageRes);
		}
		((TextView) holder.getView(R.id.tv_name)).setText(bean.getName());
		((TextView) holder.getView(R.id.tv_describe)).setText(bean.getContent());
	}
}
