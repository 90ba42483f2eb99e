/*
 * Forwards clicks on an image-call row to the row's view holder, whose clickOnImage receives the
 * clicked view; the debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageCallClickListener extends DebouncingOnClickListener {
  final ImageCallItemBuilder$ImageCallItemViewHolder$$ViewBinder viewBinder;
  final ImageCallItemBuilder$ImageCallItemViewHolder viewHolder;

  ImageCallClickListener(ImageCallItemBuilder$ImageCallItemViewHolder$$ViewBinder viewBinder, ImageCallItemBuilder$ImageCallItemViewHolder viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  @Override
  public void doClick(View view) {
    viewHolder.clickOnImage(view);
  }
}
