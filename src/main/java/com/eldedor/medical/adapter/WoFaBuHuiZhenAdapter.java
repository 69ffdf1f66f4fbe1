/*
 * Binds BingLiBean consultations through WoFaBuBingLiAdapter.bind with the same row layout. Rows
 * are numbered from 1, followed by title, content and publish time.
 */
package com.eldedor.medical.adapter;

import android.content.Context;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.lsh.BingLiBean;

import java.util.List;

/**
 * 我发布的/我参与的会诊列表
 */
public class WoFaBuHuiZhenAdapter extends CommonAdapter<BingLiBean> {

	public WoFaBuHuiZhenAdapter(Context context, List<BingLiBean> list) {
		super(context, list, R.layout.listitem_wotijiaozhuanzhen);
	}

	@Override
	public void convert(ViewHolder holder, BingLiBean bean, int position) {
		WoFaBuBingLiAdapter.bind(holder, position, bean.getTitle(), bean.getContent(), bean.getCreateTime());
	}
}
