/*
 * TabHost content factory that ignores the tag and gives each tab a new blank View with zero
 * minimum size, so tabs have no visible content of their own.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

class EmptyTabContentFactory implements TabHost.TabContentFactory {
    private final Context context;

    public EmptyTabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View fakeTab = new View(context);
        fakeTab.setMinimumWidth(0);
        fakeTab.setMinimumHeight(0);
        return fakeTab;
    }
}
