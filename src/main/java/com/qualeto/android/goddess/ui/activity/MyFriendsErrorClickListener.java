/*
 * Forwards a debounced click on MyFriendsActivity's error text to clickOnErrorTextView, passing
 * the clicked view through, so rapid repeat taps reach the activity once.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFriendsErrorClickListener extends DebouncingOnClickListener {
    final MyFriendsActivity$$ViewBinder viewBinder;
    final MyFriendsActivity activity;

    MyFriendsErrorClickListener(MyFriendsActivity$$ViewBinder viewBinder, MyFriendsActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickOnErrorTextView(view);
    }
}
