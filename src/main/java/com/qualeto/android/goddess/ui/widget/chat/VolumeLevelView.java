/*
 * Draws the recording level as eight bars of rising height, side by side. setLevel stores a level
 * and redraws, and onDraw lights whole bars from the left in proportion to it.
 */
package com.qualeto.android.goddess.ui.widget.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.qualeto.android.goddess.R;

/**
 * Row of rising bars, lit from the left up to the recording level.
 */
class VolumeLevelView extends View {
    private static final int BAR_COUNT = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final int barWidth;
    private final int barSpace;
    private final int radius;
    private float level;

    VolumeLevelView(Context context) {
        super(context);
        barWidth = getResources().getDimensionPixelSize(R.dimen.voice_tip_volume_width);
        barSpace = getResources().getDimensionPixelSize(R.dimen.voice_tip_volume_space);
        radius = getResources().getDimensionPixelSize(R.dimen.voice_tip_volume_border_radius);
    }

    /**
     * level runs from 0 (silence) to 1 (full).
     */
    void setLevel(float level) {
        this.level = level;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size ignores the parent's specs. Bars 4 px wide with 2 px gaps give 8*4 + 7*2 = 46
        // px wide and 23 px high.
        int width = BAR_COUNT * barWidth + (BAR_COUNT - 1) * barSpace;
        setMeasuredDimension(width, width / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        // Rounds to whole bars: level 0.3 gives 2.4, so 2 bars are lit. Values above 1 light all
        // eight, and values below 0 light none.
        int lit = Math.round(level * BAR_COUNT);
        for (int i = 0; i < BAR_COUNT; i++) {
            float left = i * (barWidth + barSpace);
            // The first bar is a quarter of the height and the last one the full height.
            float barHeight = height * (i + 3) / (float) (BAR_COUNT + 2);
            // Bar i takes (i+3)/10 of the height, bottom-aligned: with a height of 20, the first
            // bar is 6 px and the last 20 px.
            bar.set(left, height - barHeight, left + barWidth, height);
            // Unlit bars use a translucent white.
            paint.setColor(i < lit ? Color.WHITE : 0x66ffffff);
            canvas.drawRoundRect(bar, radius, radius, paint);
        }
    }
}
