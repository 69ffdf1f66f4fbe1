/*
 * Bottom-anchored, full-width dialog that shows a non-cyclic wheel of strings from a
 * caller-supplied list, starting at a given position, and reports each wheel change to the
 * caller's listener. The constructor only stores the list, listener and position; onCreate
 * inflates the layout and builds the wheel from them. The OK click listener must be set with
 * setListenerOk before the dialog is created, because onCreate attaches it to the OK view only
 * once.
 */
package com.eldedor.medical.views.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.eldedor.medical.R;

import java.util.List;

public class CalcWheelDialog extends Dialog {

	private View.OnClickListener ListenerOk;
	private TextView mTextViewOk;
	private TextView mtextTextViewTitle;
	private WheelView mWheelView;
	private Context context;
	private List<String> areaList;
	WheelView.OnWheelChangedListener wheelChangedListener;
	int currentPosition;

	public View.OnClickListener getListenerOk() {
		return ListenerOk;
	}

	public void setListenerOk(View.OnClickListener listenerOk) {
		ListenerOk = listenerOk;
	}

	public CalcWheelDialog(Context context, List<String> areaList,
			WheelView.OnWheelChangedListener valueChangelistener, int currentPosition) {
		// Window gravity and animation are set here, before onCreate, while the window size is set
		// in onCreate after the content view exists.
		super(context, R.style.Dialog_Fullscreen);
		this.context = context;
		this.areaList = areaList;
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle); // 添加动画
		this.wheelChangedListener = valueChangelistener;
		this.currentPosition = currentPosition;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jx_wheel_calc_dialog);
		mtextTextViewTitle = (TextView) findViewById(R.id.tv_calc_title);
		mTextViewOk = (TextView) findViewById(R.id.tv_ok);
		mTextViewOk.setOnClickListener(ListenerOk);
		mWheelView = (WheelView) findViewById(R.id.wv_calc);
		// Width matches the parent so the dialog spans the screen; height wraps the wheel layout.
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		initiWheelView();
	}

	/**
	 * Needs mWheelView from onCreate, so it must run after findViewById. currentPosition should be
	 * a valid index into areaList, since the adapter reads the list directly by index.
	 */
	private void initiWheelView() {

		mWheelView.setAdapter(new ListWheelAdapter(areaList));
		mWheelView.setVisibleItems(7);
		mWheelView.setCyclic(false);// 是否可循环滑动
		mWheelView.setCurrentItem(currentPosition);// 初始化时显示的数据
		mWheelView.addChangingListener(wheelChangedListener);
	}

	public TextView getMtextTextViewTitle() {
		return mtextTextViewTitle;
	}

	public void setMtextTextViewTitle(TextView mtextTextViewTitle) {
		this.mtextTextViewTitle = mtextTextViewTitle;
	}

	public TextView getmTextViewOk() {
		return mTextViewOk;
	}

	public void setmTextViewOk(TextView mTextViewOk) {
		this.mTextViewOk = mTextViewOk;
	}

	/**
	 * Adapts the list to WheelAdapter: a null list counts as zero items, but getItem does no null
	 * or range check, and getMaximumLength returns -1 unless a length is passed.
	 */
	private class ListWheelAdapter implements WheelAdapter {

		// The default items length
		public static final int DEFAULT_LENGTH = -1;

		// items
		private List<String> items;
		// length
		private int length;

		/**
		 * Constructor
		 * 
		 * @param items
		 *            the list of items
		 * @param length
		 *            the max items length
		 */
		public ListWheelAdapter(List<String> items, int length) {
			this.items = items;
			this.length = length;
		}

		/**
		 * Constructor
		 * 
		 * @param items
		 *            the items
		 */
		public ListWheelAdapter(List<String> items) {
			this(items, DEFAULT_LENGTH);
		}

		@Override
		public int getItemsCount() {
			return items == null ? 0 : items.size();
		}

		@Override
		public int getMaximumLength() {
			return length;
		}

		@Override
		public String getItem(int index) {
			return items.get(index);
		}

	}
}
