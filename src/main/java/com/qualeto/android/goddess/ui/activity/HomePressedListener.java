/*
 * Navigation listener that forwards the action bar's navigate event to the activity's
 * onHomePressed, so each activity decides what home does.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.actionbar.NavigationListener;

class HomePressedListener implements NavigationListener {

    final BaseActivity activity;

    HomePressedListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigate() {
        activity.onHomePressed();
    }
}
