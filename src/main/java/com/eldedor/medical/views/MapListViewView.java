/*
 * A ListView that, while its first row is visible and the user drags downward, shifts its own
 * layout down by a fifth of the drag and springs back with a translate animation on release, then
 * calls the turn listener. It stops intercepting touches when horizontal movement outweighs
 * vertical, so child views keep sideways swipes. commOnTouchEvent sets shutTouch and deltaY, and
 * onTouchEvent reads them to decide whether to consume the event or let the list scroll normally.
 * The normal rect holds the resting bounds from the first shifted move until release.
 */
package com.eldedor.medical.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

public class MapListViewView extends ListView {

	private final String TAG = MapListViewView.class.getSimpleName();

	/**
	 * While true, onTouchEvent consumes every event instead of scrolling the list; it is set by a
	 * downward pull and cleared by an upward move or release.
	 */
	private boolean shutTouch = false;// 任何操作都将失效

	// 对应两次按住状态，用于判断是否正在滑动
	private float initTouchY;
	private float touchY;

	/**
	 * Finger travel from initTouchY in the current gesture; reset on ACTION_DOWN and clamped to
	 * zero or more in the DOWN state.
	 */
	private float deltaY;

	// 初始的top 到头部的距离
	private float initTop;

	// 如果不需要动画效果 初始的bottom
	private float initBottom;
	private int current_Top;
	private int current_Bottom;
	// 记录原来的布局 也就是第一次初始化的时候的布局
	private Rect normal = new Rect();
	// 判断是否在移动
	private boolean isMoveing = false;

	// 当前的滑动方向状态
	private State state = State.NOMAL;

	/**
	 * Absolute movement summed per axis since the last ACTION_DOWN, plus the previous coordinates
	 * used to measure each step.
	 */
	private float xDistance, yDistance, xLast, yLast;

	private onTurnListener turnListener;

	/**
	 * 滑动距离及坐标 归还回去
	 */
	private OnScrollChangedListener onScrollChangedListener;

	/**
	 * @param turnListener
	 */
	public void setTurnListener(onTurnListener turnListener) {
		this.turnListener = turnListener;
	}

	/**
	 * 滑动距离及坐标 归还回去
	 * 
	 * @param onScrollChangedListener
	 */
	public void setOnScrollListener(
			OnScrollChangedListener onScrollChangedListener) {
		this.onScrollChangedListener = onScrollChangedListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollChangedListener != null) {
			onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
		}
	}

	public MapListViewView(Context context) {
		super(context);
	}

	public MapListViewView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float curX = ev.getX();
			final float curY = ev.getY();

			// Steps are summed as absolute values, so moves of (10, 3) then (12, 4) give xDistance
			// 22 and yDistance 7, and the gesture is left to children.
			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;

			// 当X轴上的滑动距离大于Y轴滑动的距离时，事件交由底层View处理，反之，则交由本身的ScrollView处理
			if (xDistance > yDistance) {
				return false;
			}
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	protected void onFinishInflate() {
	}

	public void setScrollViewDownView(View view) {

	}

	/**
	 * 将自己处理的 和后面的竖直滑动处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// Cleared first so a pull above 50 from the previous gesture cannot make this gesture's
		// events be swallowed.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			deltaY = 0;
		}
		// Pull handling runs only when the first row is showing; otherwise deltaY stays 0 and the
		// list scrolls normally.
		if (getFirstVisiblePosition() == 0) {
			commOnTouchEvent(ev);
		}

		// Returning true without calling super keeps the list from scrolling while it is being
		// pulled.
		if (shutTouch == true || deltaY > 50f) {
			return true;
		} else {
			return super.onTouchEvent(ev);
		}

	}
	
	private void initHeight(){
	}

	// 下拉优先时触发的事件
	public void commOnTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			initTop = ev.getY();
			initHeight();
			break;
		case MotionEvent.ACTION_UP:
			initTop = deltaY;
			// normal is only filled during a shifted move, so the spring-back runs only if this
			// gesture actually displaced the layout.
			if (isNeedAnimation()) {
				animation();
			}

			if (getScrollY() == 0) {
				state = State.NOMAL;// 弹回原来的样子
			}
			isMoveing = false;// 不在移动
			// Zero marks the anchor as unset, so the next gesture's first move sets a new start
			// point.
			initTouchY = 0;
			touchY = 0;

			shutTouch = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (initTouchY == 0) {
				initTouchY = ev.getY();
				initHeight();
			}

			touchY = ev.getY();
			deltaY = touchY - initTouchY;

			// The direction is fixed once from the first nonzero delta while NOMAL, and returns to
			// NOMAL only on release with scroll offset 0.
			if (deltaY < 0 && state == State.NOMAL) {
				state = State.UP;// 上滑
			} else if (deltaY > 0 && state == State.NOMAL) {
				state = State.DOWN;// 下滑
			}

			if (state == State.UP) {// 上滑直接取消事件 跟常规一样
				isMoveing = false;
				shutTouch = false;
			} else if (state == State.DOWN) {// 下滑 首先判断 原来滑动的距离
				if (getScrollY() <= deltaY) {// 如果原来滑的不够 也就是通过deltaY来没有使原来到达0
												// 接下来由本身的onTouch来响应信号不受干扰
					shutTouch = true;// 屏蔽其他控件的Touch响应
					isMoveing = true;
				}

				// Moving the finger back above the start is treated as zero pull, so the layout
				// returns to rest rather than shifting upward.
				if (deltaY < 0) {
					deltaY = 0;
				}
			}

			if (isMoveing) {

				/**
				 * 给个上限 下滑的最大距离
				 */
				if (deltaY >= 300) {
					// At 300 or more, this move does not re-layout, so the shift stays where the
					// last move under 300 left it, at most about 60 px.
					break;
				}

				// The resting bounds are captured only once per pull; animation() clears them
				// afterwards.
				if (normal.isEmpty()) {
					// 保存正常的布局位置
					normal.set(getLeft(), getTop(), getRight(), getBottom());
				}

				// For example, deltaY 150 moves the list 30 px down.
				float inner_move_H = deltaY / 5;// 内容布局的双向移动距离

				layout(normal.left, (int) (normal.top + inner_move_H),
						normal.right, (int) (normal.bottom + inner_move_H));
			}

			break;
		}

	}

	/**
	 * Builds a translation from the current offset back to 0 over 200 ms, lays the view out at
	 * rest, clears normal and notifies the turn listener.
	 */
	public void animation() {

		// 图片帧动画
		TranslateAnimation image_Anim = new TranslateAnimation(0, 0, initTop, 0);
		image_Anim.setDuration(200);

		// 内容整体滑动动画
		TranslateAnimation inner_Anim = new TranslateAnimation(0, 0, getTop()
				- normal.top, 0);
		inner_Anim.setDuration(200);

		// 由于内容是整体移动 所以直接用全局的

		startAnimation(inner_Anim);
		// Placed after inner_Anim is built, because that animation's start offset reads getTop()
		// while the view is still displaced.
		layout(normal.left, normal.top, normal.right, normal.bottom);
		// Emptying the rect makes isNeedAnimation false until the next pull captures the bounds
		// again.
		normal.setEmpty();
		if (turnListener != null) {
			turnListener.onTurn();
		}
	}

	private enum State {
		UP, DOWN, NOMAL
	};

	public boolean isNeedAnimation() {
		return !normal.isEmpty();
	}

	/**
	 * 用于用户手指离开MyScrollView的时候获取MyScrollView滚动的Y距离
	 */
	public static interface OnScrollChangedListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	/**
	 * 回弹动画执行完之后回调，具体处理交由调用的地方
	 */
	public static interface onTurnListener {
		void onTurn();
	}

}
