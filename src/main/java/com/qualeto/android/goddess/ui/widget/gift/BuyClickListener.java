/*
 * Forwards a click on the buy view to the dialog's onBuyClick. The debouncing base class filters
 * out rapid repeat clicks.
 */
package com.qualeto.android.goddess.ui.widget.gift;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyClickListener extends DebouncingOnClickListener {
  final PresentDialog$$ViewBinder binder;
  final PresentDialog dialog;

  BuyClickListener(PresentDialog$$ViewBinder binder, PresentDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onBuyClick();
  }
}
