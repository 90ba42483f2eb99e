/*
 * Draws a filled, translucent black disc with a white arc on top. The arc starts at the top (270
 * degrees) and sweeps clockwise in proportion to progress out of max. The constructor sets
 * defaults first and then passes the XML values through the setters, so inflated values are
 * clamped the same way as values set in code. The setters keep size at zero or more and progress
 * between 0 and max. Each one relayouts or redraws only when its value actually changes.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.qualeto.android.goddess.R;

public class RoundProgressBar extends View {
    private int backgroundColor;
    private int max;
    private int progress;
    private int size;

    private Paint circlePaint;
    private Paint arcPaint;
    private RectF arcBounds;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDefaults();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar, defStyle, 0);
        // max is set before progress, so the XML progress is clamped against the XML max rather
        // than the default of 100.
        setMax(array.getInt(R.styleable.RoundProgressBar_max, max));
        setProgress(array.getInt(R.styleable.RoundProgressBar_progress, progress));
        setSize(array.getDimensionPixelSize(R.styleable.RoundProgressBar_size, size));
        array.recycle();

        circlePaint = new Paint();
        circlePaint.setColor(backgroundColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        arcPaint = new Paint();
        arcPaint.setColor(Color.WHITE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        // The 8 px stroke is centred on the arc box, so at an inset of 14 px it covers from 10 to
        // 18 px in from the edge.
        arcPaint.setStrokeWidth(8);
    }

    private void initDefaults() {
        backgroundColor = Color.argb(125, 0, 0, 0);
        max = 100;
        progress = 0;
        size = 80;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact spec, or a smaller at-most spec, override size. Drawing still
        // uses size, so the disc can be clipped or leave empty space.
        setMeasuredDimension(
                resolveSize(size, widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int halfSize = size / 2;
        canvas.drawCircle(halfSize, halfSize, halfSize,circlePaint);

        if (arcBounds == null) {
            // The box is inset 14 px on every side and is rebuilt after setSize clears it. With
            // size 80 it spans 14 to 66. With size 81, halfSize is 40, so the box still ends at
            // 66.
            arcBounds = new RectF(14, 14, halfSize + halfSize - 14, halfSize + halfSize - 14);
        }
        // Integer sweep: progress 25 with max 100 gives 90 degrees. A max of zero draws no arc,
        // since the division is by max.
        if (max > 0) {
            canvas.drawArc(arcBounds, 270, progress * 360 / max, false, arcPaint);
        }
    }

    public void setSize(int size) {
        // A negative size is clamped to 0; a disc of size 0 draws nothing.
        if (size < 0) {
            size = 0;
        }

        if (size != this.size) {
            this.size = size;
            this.arcBounds = null;

            requestLayout();
        }
    }

    public void setMax(int max) {
        if (max < 0) {
            max = 0;
        }
        if (max != this.max) {
            this.max = max;
            // Lowering max also pulls progress down to it. For example, progress 80 with a new max
            // of 50 becomes 50.
            if (progress > max) {
                progress = max;
            }
            invalidate();
        }
    }

    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        if (progress != this.progress) {
            this.progress = progress;
            invalidate();
        }
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }
}
