/*
 * Binds each Reply under a comment into a listitem_reply row: the name with a trailing colon, then
 * the reply content.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.base.CommonAdapter;
import com.eldedor.medical.customview.ViewHolder;
import com.eldedor.medical.lsh.Reply;

import java.util.List;

/**
 * 评论下的回复列表
 */
public class KeChengCommentAdapter extends CommonAdapter<Reply> {

	/**
	 * A null list shows no rows, because CommonAdapter counts it as empty.
	 */
	public KeChengCommentAdapter(Context context, List<Reply> list) {
		super(context, list, R.layout.listitem_reply);
	}

	@Override
	public void convert(ViewHolder holder, Reply reply, int position) {
		((TextView) holder.getView(R.id.tv_name)).setText(reply.getName() + ":");
		((TextView) holder.getView(R.id.tv_describe)).setText(reply.getContent());
	}
}
