package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.lsh.Reply;

import java.util.List;

/**
 * 评论下的回复列表
 */
public class KeChengCommentAdapter extends BaseAdapter {
	private Context mContext;
	private List<Reply> mList;

	public KeChengCommentAdapter(Context context, List<Reply> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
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
			view = LayoutInflater.from(mContext).inflate(R.layout.listitem_reply, null);
		}
		Reply reply = mList.get(position);
		((TextView) view.findViewById(R.id.tv_name)).setText(reply.getName() + ":");
		((TextView) view.findViewById(R.id.tv_describe)).setText(reply.getContent());
		return view;
	}
}
