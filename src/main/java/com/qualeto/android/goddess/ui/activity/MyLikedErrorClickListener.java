/*
 * Forwards a debounced click on MyLikedGoddessActivity's error text to clickOnErrorTextView,
 * passing the clicked view through, so rapid repeat taps reach the activity once.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyLikedErrorClickListener extends DebouncingOnClickListener {
    final MyLikedGoddessActivity$$ViewBinder viewBinder;
    final MyLikedGoddessActivity activity;

    MyLikedErrorClickListener(MyLikedGoddessActivity$$ViewBinder viewBinder, MyLikedGoddessActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickOnErrorTextView(view);
    }
}
