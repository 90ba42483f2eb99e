package com.qualeto.android.goddess.ui.widget.headsup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualeto.android.goddess.R;

/**
 * What one heads-up shows: the builder's icon on top and the caller's content view below it.
 */
public class HeadsUpContent {
    private final Context context;
    private final int icon;
    private View contentView;

    HeadsUpContent(Context context, int icon) {
        this.context = context;
        this.icon = icon;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * A new window view on every call, so the same content can be shown again after a dismiss.
     */
    final View createWindowView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(context.getResources().getColor(R.color.translucent_black));
        if (icon != 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(icon);
            layout.addView(iconView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (contentView != null) {
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            layout.addView(contentView);
        }
        return layout;
    }
}
