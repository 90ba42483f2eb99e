/*
 * One expanding ring drawn by WaveRelativeLayout: the layout changes radius, strokeWidth and alpha
 * each frame, and draw paints them with the layout's shared static Paint, so each circle sets
 * alpha and stroke before drawing.
 */
package com.qualeto.android.goddess.ui.widget.call;

import android.graphics.Canvas;

class WaveCircle {
	float radius;
	float strokeWidth;
	float alpha = 80;

	private float centerY;
	private float centerX;
	private float speed;

	public WaveCircle(float radius, float strokeWidth, float speed, float centerX, float centerY) {
		this.radius = radius;
		this.strokeWidth = strokeWidth;
		this.speed = speed;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public void draw(Canvas canvas) {
		WaveRelativeLayout.paint.setAlpha((int) alpha);
		WaveRelativeLayout.paint.setStrokeWidth(strokeWidth);
		canvas.drawCircle(centerX, centerY, radius, WaveRelativeLayout.paint);
	}
}
