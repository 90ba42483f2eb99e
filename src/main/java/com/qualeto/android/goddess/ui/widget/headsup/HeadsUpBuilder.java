package com.qualeto.android.goddess.ui.widget.headsup;

import android.content.Context;

/**
 * Builds the content of a heads-up window.
 */
public class HeadsUpBuilder {
    private final Context context;
    private int icon;

    public HeadsUpBuilder(Context context) {
        this.context = context;
    }

    /**
     * The image shown across the top of the window, above the content view.
     */
    public HeadsUpBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public HeadsUpContent build() {
        return new HeadsUpContent(context, icon);
    }
}
