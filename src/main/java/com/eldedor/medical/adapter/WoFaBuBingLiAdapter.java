/*
 * Binds the user's posted HuiZhenBean cases into listitem_wotijiaozhuanzhen rows. The static bind
 * fills the row and is shared with WoFaBuHuiZhenAdapter, so both lists look alike.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.model.HuiZhenBean;

import java.util.List;

/**
 * 我发布的病例列表
 */
public class WoFaBuBingLiAdapter extends CommonAdapter<HuiZhenBean> {

	public WoFaBuBingLiAdapter(Context context, List<HuiZhenBean> list) {
		super(context, list, R.layout.listitem_wotijiaozhuanzhen);
	}

	@Override
	public void convert(ViewHolder holder, HuiZhenBean bean, int position) {
		// bind shows position + 1 as the row number, so the first row reads 1, then the title, the
		// content, and the creation time after a publish-time label.
		bind(holder, position, bean.getTitle(), bean.getContent(), bean.getCreateTime());
	}

	/** 序号、标题、内容和发布时间，WoFaBuHuiZhenAdapter 也用 */
	static void bind(ViewHolder holder, int position, String title, String content, String createTime) {
		((TextView) holder.getView(R.id.tv_myhuizhenname)).setText((position + 1) + "");
		((TextView) holder.getView(R.id.tv_myhuizhendescibe)).setText(title);
		((TextView) holder.getView(R.id.tv_zhuanjianame)).setText(content);
		((TextView) holder.getView(R.id.tv_myhuizhendate)).setText("发布时间:" + createTime);
	}
}
