/*
 * Clips the ImageView's drawing to the largest circle centered in the view, so pictures such as
 * avatars appear round.
 */
package com.eldedor.medical.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形显示的图片（头像）
 */
public class CircleImage extends ImageView {
	private final Path path = new Path();

	public CircleImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		path.reset();
		// The radius is half the shorter side: a 100 by 60 view gets a 30-pixel circle at (50, 30)
		// with its sides cut off; the path is rebuilt each draw so size changes apply.
		path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
