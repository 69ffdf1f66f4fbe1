/*
 * Grid that measures to its full content height and never scrolls by itself, so all rows show
 * inside a scrolling parent.
 */
package com.eldedor.medical.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部条目、自身不滚动的 GridView，可放在 ScrollView 中
 */
public class MesureGridView extends GridView {

	public MesureGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with Integer.MAX_VALUE >> 2 is a huge size that still fits the bits a
		// MeasureSpec keeps for size, so the grid takes the height of all its rows.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
