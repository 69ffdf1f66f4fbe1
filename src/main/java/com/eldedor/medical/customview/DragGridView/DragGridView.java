/*
 * Lets the user long-press a cell and drag a snapshot of it across the grid while the real cell is
 * hidden through the adapter. dispatchTouchEvent records every touch point first. The long-click
 * listener then snapshots the cell and remembers where the finger sits inside it. onTouchEvent
 * follows the slot under the finger and reports each change to the listener, and dispatchDraw
 * paints the snapshot over the children. dragPosition equal to INVALID_POSITION means no drag is
 * active.
 */
package com.eldedor.medical.customview.DragGridView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 可拖动排序的 GridView，显示全部行。长按一项开始拖动：该项在原位置隐藏，它的图像跟随手指；
 * 手指移到另一项上时回调 OnChanageListener.onChange(from, to)，由调用方交换数据。松手结束拖动。
 */
public class DragGridView extends GridView {

    private OnChanageListener onChanageListener;
    /**
     * INVALID_POSITION while idle; during a drag, the slot the dragged item currently occupies.
     */
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragBitmap;
    /**
     * dragX/dragY hold the latest touch point in grid coordinates; offsetX/offsetY hold the
     * finger's position inside the dragged cell.
     */
    private float dragX, dragY, offsetX, offsetY;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                startDrag(view, position);
                return true;
            }
        });
    }

    public void setOnChangeListener(OnChanageListener onChanageListener) {
        this.onChanageListener = onChanageListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large height makes GridView measure every row, so the grid shows all
        // items inside a scrolling parent. The shift by 2 keeps the size within the bits
        // MeasureSpec leaves for it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private void startDrag(View view, int position) {
        dragPosition = position;
        dragBitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(dragBitmap));
        // Uses the point stored by dispatchTouchEvent. Touching at (130, 250) on a cell whose
        // left/top is (100, 200) gives an offset of (30, 50), so the snapshot stays put under the
        // finger.
        offsetX = dragX - view.getLeft();
        offsetY = dragY - view.getTop();
        setHideItem(position);
    }

    private void setHideItem(int position) {
        ListAdapter adapter = getAdapter();
        // Adapters that do not implement DragGridBaseAdapter are left alone; the drag still runs,
        // but the original cell stays visible.
        if (adapter instanceof DragGridBaseAdapter) {
            ((DragGridBaseAdapter) adapter).setHideItem(position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stored before super so that the long-click callback and dispatchDraw both see the
        // current point.
        dragX = ev.getX();
        dragY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The slot under the finger right now, or INVALID_POSITION when it is between or
                // outside cells.
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (to != INVALID_POSITION && to != dragPosition) {
                    int from = dragPosition;
                    // dragPosition moves before the callback, so each slot change is reported once
                    // as (previous, new). Dragging from 2 over 3 to 4 gives onChange(2, 3) and
                    // then onChange(3, 4).
                    dragPosition = to;
                    if (onChanageListener != null) {
                        onChanageListener.onChange(from, to);
                    }
                    // The listener is expected to have moved the data already, so the hidden slot
                    // follows the item to its new index.
                    setHideItem(to);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                dragBitmap = null;
                // -1 tells the adapter to show every item again.
                setHideItem(-1);
                invalidate();
                break;
            default:
                break;
        }
        // While dragging, every event is consumed so GridView scrolling and item clicks do not
        // act.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragBitmap != null) {
            // Drawn after the children so the snapshot appears above them, positioned by the
            // finger minus the grab offset.
            canvas.drawBitmap(dragBitmap, dragX - offsetX, dragY - offsetY, null);
        }
    }
}
