/*
 * A small label with white, centred, single-line text at 12 dp on a fixed background drawable.
 * These are applied after the superclass constructor, so they override the same properties given
 * in XML or in a style.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(2130837514);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }
}
