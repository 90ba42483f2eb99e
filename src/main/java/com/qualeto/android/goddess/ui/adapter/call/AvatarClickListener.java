/*
 * Debounced click listener for the avatar in a call list row: the view binder installs it, and
 * each click that gets through the debounce is passed on to the row holder's clickOnAvatar.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {

    final BaseCallItemBuilder$CallItemViewHolder$$ViewBinder binder;
    final BaseCallItemBuilder$CallItemViewHolder holder;

    AvatarClickListener(BaseCallItemBuilder$CallItemViewHolder$$ViewBinder binder, BaseCallItemBuilder$CallItemViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.clickOnAvatar(view);
    }
}
