/*
 * Switches MainActivity's tab host to the chat tab's index, read from chatTab's type.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

class SecondTabClickListener
        implements View.OnClickListener {
    final MainActivity activity;

    SecondTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Skips setCurrentTab when the chat tab is already current, so tapping it again does
        // nothing.
        if (this.activity.tabHost.getCurrentTab() != this.activity.chatTab.getType().getIndex()) {
            this.activity.tabHost.setCurrentTab(this.activity.chatTab.getType().getIndex());
        }
    }
}
