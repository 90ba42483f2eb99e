/*
 * Draws the crop frame as a drawable whose bounds are set to the crop box: a 1 dp border plus
 * eight 3 dp strokes, two per corner, each 16 dp long, all in one resource color. setAlpha and
 * setColorFilter apply to both paints, so border and corners fade or tint together.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.qualeto.android.goddess.R;

/**
 * The frame drawn along the crop box of CropImageView: a thin border with thicker marks at the
 * four corners. Its bounds are the crop box.
 */
class CropOverlayDrawable extends Drawable {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerLength;

    CropOverlayDrawable(Context context) {
        // Applying 1 dip gives the pixels per dp. For example, density 2.0 on a 320 dpi screen
        // makes the widths below 2 and 6 pixels and the corner length 32.
        float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        int color = context.getResources().getColor(R.color.crop_image_clip_area);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(color);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(3 * density);
        cornerPaint.setColor(color);
        cornerLength = 16 * density;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        // A stroke is centred on the bounds, so half of each line width lies outside the crop box.
        canvas.drawRect(r, borderPaint);
        // Each corner gets one horizontal and one vertical stroke running inward.
        canvas.drawLine(r.left, r.top, r.left + cornerLength, r.top, cornerPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + cornerLength, cornerPaint);
        canvas.drawLine(r.right, r.top, r.right - cornerLength, r.top, cornerPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + cornerLength, cornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left + cornerLength, r.bottom, cornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - cornerLength, cornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right - cornerLength, r.bottom, cornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - cornerLength, cornerPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        borderPaint.setAlpha(alpha);
        cornerPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        borderPaint.setColorFilter(colorFilter);
        cornerPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because only strokes are drawn and the inside of the box stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
