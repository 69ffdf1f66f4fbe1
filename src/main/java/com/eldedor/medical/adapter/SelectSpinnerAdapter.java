/*
 * Adapts an array of strings for a spinner with one text row per element. Recycled row views are
 * reused through a ViewHolder whose TextView ButterKnife fills in.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.eldedor.medical.R;

public class SelectSpinnerAdapter extends BaseAdapter {

	Context adapterContext;
	String[] select_spinner_name;

	public SelectSpinnerAdapter(Context myContext,String[] select_spinner_name) {
		this.adapterContext = myContext;
		this.select_spinner_name = select_spinner_name;
	}
	@Override
	public int getCount() {
		// A null array gives an empty list; getItem and getView still index the array directly.
		return select_spinner_name == null ? 0 : select_spinner_name.length;
	}

	@Override
	public Object getItem(int position) {
		return select_spinner_name[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Recycled views carry their holder as the tag. A new view gets a holder built by
		// ButterKnife injection, which has to happen before the tag is set and the text is
		// written.
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		else {
			convertView = LayoutInflater.from(adapterContext).inflate(R.layout.adapter_select_spinner, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);

		}
		viewHolder.adapter_select_spinner_text.setText(select_spinner_name[position].toString());

		return convertView;
	}

	class ViewHolder {
		@InjectView(R.id.adapter_select_spinner_text)
		TextView adapter_select_spinner_text;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
