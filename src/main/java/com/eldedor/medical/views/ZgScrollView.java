/*
 * Horizontal scroll view that passes each scroll offset change to one optional listener and, while
 * the user drags, keeps a gesture phase code and a left/right direction code. Both codes are plain
 * ints exposed through synchronized accessors so other code can poll them, and every touch event
 * still reaches the superclass.
 */
package com.eldedor.medical.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ZgScrollView extends HorizontalScrollView {
	/**
	 * Stays null until setScrollViewListener is called, and while null onScrollChanged skips the
	 * callback.
	 */
	ScrollViewListener scrollview;
	int preX = 0;
	private int mIsRight = 0;
	/**
	 * Gesture phase: 1 after ACTION_DOWN, 2 during ACTION_MOVE, 0 after ACTION_UP; other actions
	 * leave it unchanged.
	 */
	private int mIsAction = 0;

	public ZgScrollView(Context context) {
		super(context);
	}

	public ZgScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZgScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollview != null) {
			scrollview.onScrollViewListener(this, l, t, oldl, oldt);
		}
	}

	public synchronized int ismIsRight() {
		return mIsRight;
	}

	public synchronized void setmIsRight(int mIsRight) {
		this.mIsRight = mIsRight;
	}

	void setScrollViewListener(ScrollViewListener scrollview) {
		this.scrollview = scrollview;
	}

	interface ScrollViewListener {
		void onScrollViewListener(View scrollView, int l, int t, int oldl,
				int oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mIsAction = 1;
			preX = (int) ev.getX();
			Log.d("mIsAction", "mIsAction =" + mIsAction);
			break;
		case MotionEvent.ACTION_UP:
			mIsAction = 0;
			Log.d("mIsAction", "mIsAction =" + mIsAction);
			break;
		case MotionEvent.ACTION_MOVE:
			mIsAction = 2;
			Log.d("mIsAction", "mIsAction =" + mIsAction);
			// preX is the anchor for the 48 px threshold and moves only when the threshold is
			// crossed. Example: with preX 100, moveX 160 exceeds 148, so mIsRight becomes 1 and
			// preX 160; a later moveX 130 lies within 112..208, giving 0 with preX unchanged.
			int moveX = (int) ev.getX();
			Log.d("mIsRight", "mIsRight =" + moveX);
			Log.d("mIsRight", "mIsRight =" + preX);
			// direction: 1 = right, 2 = left, 0 = below the 48px threshold
			if (moveX > (preX + 48)) {
				mIsRight = 1;
				preX = moveX;
			} else if (moveX < (preX - 48)) {
				mIsRight = 2;
				preX = moveX;
			} else {
				mIsRight = 0;
			}
			Log.d("mIsRight", "mIsRight =" + mIsRight);
			break;

		default:
			break;
		}
		// The superclass does the actual scrolling, so the tracking above never consumes the
		// event.
		return super.onTouchEvent(ev);
	}

	public synchronized int getmIsAction() {
		return mIsAction;
	}

	public synchronized void setmIsAction(int mIsAction) {
		this.mIsAction = mIsAction;
	}
}
