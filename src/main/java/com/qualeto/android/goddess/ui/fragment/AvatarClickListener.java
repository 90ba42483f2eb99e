/*
 * Turns a debounced click on the bound view into a call to the fragment's clickOnAvatar, passing
 * the clicked view along. The binder reference is only stored.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {

  final BaseTabFragment$$ViewBinder binder;

  final BaseTabFragment fragment;

  AvatarClickListener(BaseTabFragment$$ViewBinder binder, BaseTabFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickOnAvatar(view);
  }
}
