/*
 * LinearLayout that puts a header above and a footer below the inflated content, and turns
 * vertical drags past the content's edge into refresh or load-more requests. onInterceptTouchEvent
 * takes over the gesture based on the drag direction and whether the content can still scroll that
 * way. onTouchEvent then drives the header or footer states and, on release past the threshold,
 * calls the listener. mRefreshing and mLoading block new pulls until the matching finish method is
 * called.
 */
package com.eldedor.medical.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的容器，内容为布局中的唯一子 View
 */
public class AbPullToRefreshView extends LinearLayout {

	/** 拉动超过这个距离（dp）松手才触发 */
	private static final int TRIGGER_DP = 60;

	private final AbListViewHeader mHeaderView;
	private final AbListViewFooter mFooterView;
	private View mContentView;
	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterLoadListener mOnFooterLoadListener;
	/**
	 * Volatile so that a write from another thread is seen by the touch handling on the UI thread.
	 */
	private volatile boolean mLoadMoreEnable = true;
	/**
	 * Set when a refresh starts and cleared only by onHeaderRefreshFinish; while it is set, no new
	 * pull begins.
	 */
	private boolean mRefreshing;
	private boolean mLoading;
	private final int mTouchSlop;
	private float mDownY;
	/** 1 下拉，-1 上拉，0 未拉动 */
	private int mPullState;

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(AbPullToRefreshView view);
	}

	public interface OnFooterLoadListener {
		void onFooterLoad(AbPullToRefreshView view);
	}

	public AbPullToRefreshView(Context context) {
		this(context, null);
	}

	public AbPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeaderView = new AbListViewHeader(context, "下拉刷新", "松开刷新", "正在刷新...");
		mFooterView = new AbListViewFooter(context, "上拉加载更多", "松开加载更多", "正在加载...");
		// The header is added at index 0 before inflation adds the XML child, so that child lands
		// at index 1.
		addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Only the child at index 1 is taken as content. Height 0 with weight 1 makes it fill the
		// space between header and footer. With no XML child, canScroll always returns false.
		if (getChildCount() > 1) {
			mContentView = getChildAt(1);
			LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
			lp.height = 0;
			lp.weight = 1;
		}
		// The footer is appended last, so it sits after the content.
		addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterLoadListener(OnFooterLoadListener listener) {
		mOnFooterLoadListener = listener;
	}

	/**
	 * 是否可以上拉加载更多，可在任意线程调用
	 */
	public void setLoadMoreEnable(boolean enable) {
		mLoadMoreEnable = enable;
	}

	public AbListViewHeader getHeaderView() {
		return mHeaderView;
	}

	public AbListViewFooter getFooterView() {
		return mFooterView;
	}

	/** 刷新完成，隐藏头部 */
	public void onHeaderRefreshFinish() {
		// Must be called once the listener's work ends; until then the header stays in the
		// refreshing state and pulls stay blocked.
		mRefreshing = false;
		mHeaderView.setState(0, 0);
	}

	/** 加载完成，隐藏底部 */
	public void onFooterLoadFinish() {
		mLoading = false;
		mFooterView.setState(0, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			// ACTION_DOWN is never intercepted, so the content still receives taps; its Y is kept
			// as the start of any pull.
			mDownY = e.getY();
			mPullState = 0;
			return false;
		}
		if (e.getAction() == MotionEvent.ACTION_MOVE && !mRefreshing && !mLoading) {
			float dy = e.getY() - mDownY;
			// Example: with a touch slop of 8 px, a finger moved 20 px down while the content is
			// at its top and a refresh listener is set starts a pull-down.
			if (dy > mTouchSlop && !canScroll(-1) && mOnHeaderRefreshListener != null) {
				mPullState = 1;
			} else if (dy < -mTouchSlop && !canScroll(1) && mLoadMoreEnable && mOnFooterLoadListener != null) {
				mPullState = -1;
			}
		}
		// Returning true once mPullState is set takes the rest of the gesture from the content,
		// which receives ACTION_CANCEL.
		return mPullState != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Touches reaching here with no pull in progress get the default LinearLayout handling.
		if (mPullState == 0) {
			return super.onTouchEvent(e);
		}
		float distance = Math.abs(e.getY() - mDownY);
		// The threshold is 60 dp in pixels: at density 3.0, a drag of more than 180 px counts.
		boolean over = distance > TRIGGER_DP * getResources().getDisplayMetrics().density;
		switch (e.getAction()) {
		case MotionEvent.ACTION_MOVE:
			(mPullState > 0 ? mHeaderView : mFooterView).setState(over ? 2 : 1, (int) distance / 2);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A release short of the threshold hides the header or footer again with no callback.
			if (!over) {
				(mPullState > 0 ? mHeaderView : mFooterView).setState(0, 0);
			} else if (mPullState > 0) {
				mRefreshing = true;
				// The working state is set before the listener runs, so a finish call made
				// synchronously inside the listener is not overwritten.
				mHeaderView.setState(3, 0);
				mOnHeaderRefreshListener.onHeaderRefresh(this);
			} else {
				mLoading = true;
				mFooterView.setState(3, 0);
				mOnFooterLoadListener.onFooterLoad(this);
			}
			// Reset so that the next ACTION_DOWN starts a fresh gesture.
			mPullState = 0;
			break;
		}
		return true;
	}

	/**
	 * -1 asks whether the content can still scroll toward its top, 1 toward its bottom.
	 */
	private boolean canScroll(int direction) {
		return mContentView != null && mContentView.canScrollVertically(direction);
	}

	/**
	 * 头部/底部：进度条加提示文字；state 0 隐藏，1 拉动中，2 可松开，3 刷新/加载中
	 */
	public static class AbListViewHeader extends LinearLayout {
		final ProgressBar mProgressBar;
		final TextView mTipsTextView;
		private final String[] mTips;

		/**
		 * Tips are indexed by state minus one, so three strings are expected: pulling, ready to
		 * release, working.
		 */
		AbListViewHeader(Context context, String... tips) {
			super(context);
			mTips = tips;
			setGravity(Gravity.CENTER);
			mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
			addView(mProgressBar);
			mTipsTextView = new TextView(context);
			// This padding is in raw pixels, not scaled by density.
			mTipsTextView.setPadding(16, 16, 16, 16);
			addView(mTipsTextView);
			setState(0, 0);
		}

		/**
		 * State 0 hides the whole view and keeps the old text. States 1 to 3 show mTips[state-1],
		 * so state 2 shows the second tip. Only state 3 shows the spinner.
		 */
		void setState(int state, int extraPadding) {
			setVisibility(state == 0 ? GONE : VISIBLE);
			mProgressBar.setVisibility(state == 3 ? VISIBLE : GONE);
			if (state > 0) {
				mTipsTextView.setText(mTips[state - 1]);
			}
			setPadding(0, extraPadding, 0, extraPadding);
		}

		public void setHeaderProgressBarDrawable(Drawable indeterminateDrawable) {
			mProgressBar.setIndeterminateDrawable(indeterminateDrawable);
		}
	}

	/**
	 * Behaves exactly like the header; only the name of its drawable setter differs.
	 */
	public static class AbListViewFooter extends AbListViewHeader {
		AbListViewFooter(Context context, String... tips) {
			super(context, tips);
		}

		public void setFooterProgressBarDrawable(Drawable indeterminateDrawable) {
			mProgressBar.setIndeterminateDrawable(indeterminateDrawable);
		}
	}
}
