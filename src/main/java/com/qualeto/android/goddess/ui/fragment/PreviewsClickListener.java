/*
 * Turns a debounced click into the chat fragment's clickOnPreviews, passing the clicked view
 * along. The binder is only stored.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreviewsClickListener extends DebouncingOnClickListener {

  final ChatFragment$$ViewBinder binder;

  final ChatFragment fragment;

  PreviewsClickListener(ChatFragment$$ViewBinder binder, ChatFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickOnPreviews(view);
  }
}
