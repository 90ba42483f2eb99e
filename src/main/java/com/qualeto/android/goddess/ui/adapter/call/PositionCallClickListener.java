/*
 * Forwards clicks on a position-call row to its view holder's clickOnImage with the clicked view;
 * the debouncing base class drops rapid repeat clicks before doClick is reached.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PositionCallClickListener extends DebouncingOnClickListener {
  final PositionCallItemBuilder$PositionCallItemViewHolder$$ViewBinder viewBinder;
  final PositionCallItemBuilder$PositionCallItemViewHolder viewHolder;

  PositionCallClickListener(PositionCallItemBuilder$PositionCallItemViewHolder$$ViewBinder viewBinder, PositionCallItemBuilder$PositionCallItemViewHolder viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  @Override
  public void doClick(View view) {
    viewHolder.clickOnImage(view);
  }
}
