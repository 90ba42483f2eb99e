package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.qualeto.android.goddess.util.ViewUtils;

/**
 * A section item that holds a single custom child view.
 */
public class SectionCustomView extends AbsSectionItemView {
    private View customView;

    public SectionCustomView(Context context) {
        this(context, null);
    }

    public SectionCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 16dp horizontal and 10dp vertical padding are applied to every instance.
        int paddingLeftRight = ViewUtils.dpToPixels(displayMetrics, 16);
        int paddingTopBottom = ViewUtils.dpToPixels(displayMetrics, 10);
        setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
    }

    /**
     * Set the contained child view; ignored if one has already been set.
     *
     * @param view   the child view.
     * @param params the layout params of the child view.
     */
    public void setView(View view, FrameLayout.LayoutParams params) {
        // customView is never cleared, so only the first view passed in is ever added. Later views
        // and their params are dropped.
        if (customView == null) {
            customView = view;
            addView(view, params);
        }
    }

}
