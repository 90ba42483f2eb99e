/*
 * Holds a tab's type and the views of its tab layout, and shows either a count or a plain icon on
 * it. bindView must run before updateCount, because it looks up the icon and count views that
 * updateCount changes.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

public class TabBadge {
    private TabType type;
    private View view;

    private ImageView icon;
    private TextView countText;

    public TabBadge(TabType type) {
        this.type = type;
    }

    public View getView() {
        return this.view;
    }

    public TabType getType() {
        return type;
    }

    public void updateCount(int count, boolean showIconWhenNoCount, boolean needCap) {
        if (count > 0) {
            ViewUtils.setViewVisibility(countText, View.VISIBLE);
            ViewUtils.setViewVisibility(icon, View.INVISIBLE);
            // With needCap, 150 shows 99+; without it, 150 shows 150; 99 always shows 99.
            if (count > 99 && needCap) {
                countText.setText("99+");
            } else {
                countText.setText(String.valueOf(count));
            }
        } else {
            // For zero or negative counts the number is hidden, and the icon shows only when
            // showIconWhenNoCount is true.
            ViewUtils.setViewVisibility(countText, View.INVISIBLE);
            int visibility = showIconWhenNoCount ? View.VISIBLE : View.INVISIBLE;
            ViewUtils.setViewVisibility(icon, visibility);
        }
    }

    public void bindView(View view, boolean isCurrent) {
        this.view = view;

        // The current tab gets the active icon as an image on one view; other tabs get the
        // inactive icon as the background of a different view.
        if (isCurrent) {
            ImageView tabIcon = (ImageView) this.view.findViewById(R.id.tab_icon_dynamic);
            tabIcon.setImageResource(type.activeIcon);
        } else {
            ImageView iconContainer = (ImageView) this.view.findViewById(R.id.tab_icon_container);
            iconContainer.setBackgroundResource(type.inactiveIcon);
        }

        icon = (ImageView) this.view.findViewById(R.id.tab_icon_count_trigger);
        countText = (TextView) this.view.findViewById(R.id.tab_count);
    }
}
