package com.eldedor.medical.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldedor.medical.R;
import com.eldedor.medical.model.MessageBean;

import java.util.List;

/**
 * 旧版消息列表（MessageFragment）：标题和内容。adapter.MessageAdapter 是新版消息页的 RecyclerView 适配器
 */
public class MessageAdapter extends BaseAdapter {
	private Context mContext;
	private List<MessageBean> mList;

	public MessageAdapter(Context context, List<MessageBean> list) {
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
			view = LayoutInflater.from(mContext).inflate(R.layout.listitem_huiyi, null);
			view.findViewById(R.id.iv).setVisibility(View.GONE);
		}
		MessageBean bean = mList.get(position);
		((TextView) view.findViewById(R.id.tv_name)).setText(bean.getTitle());
		((TextView) view.findViewById(R.id.tv_describe)).setText(bean.getContent());
		return view;
	}
}
