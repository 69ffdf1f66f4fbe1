/*
 * Image view that the user can drag around inside its parent and that snaps to the nearer side
 * edge when released. A down event records the touch point in screen coordinates and caches the
 * parent's size. Each move shifts the view by the change in raw coordinates, clamped so the view
 * stays fully inside the parent. The up event animates it to the left or right edge if a drag
 * happened, while short taps stay ordinary clicks.
 */
package com.eldedor.medical;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.eldedor.medical.utils.UIUtils;

public class DragImageView extends AppCompatImageView {

    private ViewGroup parent;
    private int lastX, lastY;
    private boolean isDrag;

    /**
     * The parent size is captured on each ACTION_DOWN, and both moving and snapping use these
     * cached values, so they stay 0 until the first touch.
     */
    private int parentHeight;

    private int parentWidth;

    public DragImageView(Context context) {
        super(context);

    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-based, so the deltas stay correct even though the view itself
        // moves under the finger.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                setAlpha(0.9f);
                setPressed(true); // 设置点击事件

                // 请求父控件不要拦截当前控件的触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);

                lastX = rawX;
                lastY = rawY;
                if (getParent() != null) {
                    parent = (ViewGroup) getParent();
                    //可移动的Y轴范围
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }

                break;

            case MotionEvent.ACTION_MOVE:

                setAlpha(0.9f);
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                //计算移动距离
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                // The distance is measured per move event. For example, dx 2 and dy 1 give
                // sqrt(5), truncated to 2, which is not a drag. Once set, isDrag stays true until
                // the next down.
                if (distance > 2) { //判断为拖动
                    isDrag = true;
                }
                float x = getX() + dx;
                float y = getY() + dy;

                //检测是否到达边缘
                x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;

                if (y < 0) {
                    y = 0;
                } else if (y + getHeight() > parentHeight) {
                    y = parentHeight - getHeight();
                }

                setX(x);
                setY(y);

                lastX = rawX;
                lastY = rawY;

                break;

            case MotionEvent.ACTION_UP:

                if (isDrag) {
                    setPressed(false);
                    moveHide(rawX);
                }

                break;

        }

        // Once dragging, the event is consumed here so the release does not also fire a click.
        // Before that the base class handles the event, and its return value on down decides
        // whether the rest of the gesture arrives.
        return isDrag || super.onTouchEvent(event);
    }

    /**
     * Snaps to a side with a 500 ms decelerating animation and a 5 dp margin. The side comes from
     * the raw release x compared with half the parent width, so in a 1080 px parent a release at x
     * 540 or more goes right. The right branch moves by the offset from the current x to
     * parentWidth minus width minus 5 dp. The left branch animates x from its current value to 5
     * dp.
     */
    private void moveHide(int rawX) {
        //判断点击是否在控件的一半以上
        if (rawX >= parentWidth / 2) {
            //靠右吸附

            this.animate().setInterpolator(new DecelerateInterpolator()).setDuration(500)
                    .xBy(parentWidth - getWidth() - getX() - UIUtils.dip2px(5)).start();


        } else {
            //靠左吸附

            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), UIUtils.dip2px(5));
            oa.setInterpolator(new DecelerateInterpolator());
            oa.setDuration(500);
            oa.start();
        }
    }
}
