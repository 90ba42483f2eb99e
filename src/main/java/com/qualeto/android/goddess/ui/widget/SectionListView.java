/*
 * Stacks section rows vertically on a background drawable with 1 dp of top and bottom padding, and
 * keeps a divider under every row except the last one shown. Each child must be a FrameLayout
 * holding a view with the id divider. onFinishInflate hides the last child's divider once, so
 * refreshDividers must be called again whenever a row's visibility changes.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

public class SectionListView extends LinearLayout {

    public SectionListView(Context context) {
        this(context, null);
    }

    public SectionListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(2130837791);
        int spacePx = ViewUtils.dpToPixels(context.getResources().getDisplayMetrics(), 1.0F);
        setPadding(0, spacePx, 0, spacePx);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        hideLastDivider(childCount);
    }

    public void refreshDividers() {
        int childCount = getChildCount();
        // With no children there is nothing to do; otherwise every divider is first made visible,
        // so a row that used to be last gets its divider back.
        if (childCount > 0) {
            int visibleChildCount = 0;
            for (int i = 0; i < childCount; i++) {
                FrameLayout item = (FrameLayout) getChildAt(i);
                View divider = item.findViewById(R.id.divider);
                ViewUtils.setViewVisibility(divider, VISIBLE);

                if (item.getVisibility() != GONE) {
                    // Records one past the index of the last non-GONE row. Example: rows A and B
                    // visible with C GONE give 2, so B's divider is hidden; if every row is GONE
                    // it stays 0 and no divider is hidden.
                    visibleChildCount = i + 1;
                }
            }

            hideLastDivider(visibleChildCount);
        }
    }

    private void hideLastDivider(int childCount) {
        if (childCount > 0) {
            // Works on the child at position childCount - 1, so the caller passes a count, not an
            // index.
            FrameLayout item = (FrameLayout) getChildAt(childCount - 1);
            View divider = item.findViewById(R.id.divider);
            ViewUtils.setViewVisibility(divider, GONE);
        }
    }

}
