/*
 * A vertical section container that reads an optional title from its XML attributes and takes its
 * top padding from a dimension resource. Once its declared children are inflated, it appends a
 * title TextView if that title is not blank.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

public class SectionView extends LinearLayout {
    private CharSequence text;
    private LayoutInflater inflater;

    public SectionView(Context context) {
        this(context, null);
    }

    public SectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SectionView);
        // Only the styleable entry at index 1 is kept, so the TypedArray is recycled right after
        // reading it.
        text = a.getText(1);
        a.recycle();
        inflater = LayoutInflater.from(context);

        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, context.getResources().getDimensionPixelOffset(2131230760), 0, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Blank means null, empty or whitespace only, and in that case no title is added. addView
        // appends, so the title ends up after the children declared in XML.
        if (org.apache.commons.lang.StringUtils.isNotBlank((String) text)) {
            // Inflated with no parent, so the layout root's own layout params are dropped and the
            // LinearLayout defaults apply when it is added.
            TextView titleView = (TextView) inflater.inflate(2130903179, null);
            titleView.setText(text);
            addView(titleView);
        }
    }

}
