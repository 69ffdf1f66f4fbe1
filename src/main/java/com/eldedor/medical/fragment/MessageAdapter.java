/*
 * Fills each row of the listitem_huiyi layout from one MessageBean. CommonAdapter supplies the
 * ViewHolder and calls convert for every visible position.
 */
package com.eldedor.medical.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.model.MessageBean;

import java.util.List;

/**
 * 旧版消息列表（MessageFragment）：标题和内容。adapter.MessageAdapter 是新版消息页的 RecyclerView 适配器
 */
public class MessageAdapter extends CommonAdapter<MessageBean> {

	public MessageAdapter(Context context, List<MessageBean> list) {
		super(context, list, R.layout.listitem_huiyi);
	}

	@Override
	public void convert(ViewHolder holder, MessageBean bean, int position) {
		// This layout has an image view that this list never fills. Hiding it on every bind keeps
		// recycled rows from showing a stale image.
		holder.getView(R.id.iv).setVisibility(View.GONE);
		((TextView) holder.getView(R.id.tv_name)).setText(bean.getTitle());
		((TextView) holder.getView(R.id.tv_describe)).setText(bean.getContent());
	}
}
