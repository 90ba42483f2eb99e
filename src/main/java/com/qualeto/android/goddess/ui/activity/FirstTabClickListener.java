/*
 * Switches MainActivity's tab host to the home tab's index, read from homeTab's type.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    FirstTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The check leaves the tab host untouched when the home tab is already showing, so tapping
        // it again does nothing.
        if (this.activity.tabHost.getCurrentTab() != this.activity.homeTab.getType().getIndex())
            this.activity.tabHost.setCurrentTab(this.activity.homeTab.getType().getIndex());
    }
}
