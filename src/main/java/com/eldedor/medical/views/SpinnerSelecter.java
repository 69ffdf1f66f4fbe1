/*
 * Shows a ListView inside a PopupWindow below an anchor view as a drop-down chooser, with a width
 * fixed at construction and a height that wraps the list. The class is the list's own item click
 * listener and relays each click to the caller's listener; it never dismisses the popup itself, so
 * the caller must call dismiss.
 */
package com.eldedor.medical.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class SpinnerSelecter implements OnItemClickListener {

	private ListView listView;
	private Context context;
	private PopupWindow pop;
	private int width;
	private OnItemClickListener clickListener;

	public SpinnerSelecter(Context c, int width) {
		this.context = c;
		this.width = width;
		init();
	}

	@SuppressWarnings("deprecation")
	private void init() {
		listView = new ListView(context);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setVerticalScrollBarEnabled(false);
		listView.setOnItemClickListener(this);
		// The popup is not focusable, and setOutsideTouchable lets touches outside it reach the
		// popup.
		pop = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		pop.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.darker_gray)));
		pop.setOutsideTouchable(true);
	}

	public void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * 孩子们可以去看看PopupWindow 里面showAsDropDown的源码 里面会估算弹出来的位置
	 * 通过判断showAsDropDown里面y加上anchor的高度是否有超出屏幕空间进行反向显示 照顾不周
	 * 
	 * @param v
	 */
	public void show(View v, int xoff, int yoff) {
		pop.showAsDropDown(v, xoff, yoff);
	}

	public void dismiss() {
		pop.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With no listener set, item clicks are ignored.
		if (clickListener != null) {
			clickListener.onItemClick(parent, view, position, id);
		}
	}
}
