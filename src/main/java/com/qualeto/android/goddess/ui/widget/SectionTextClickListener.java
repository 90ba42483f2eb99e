/*
 * Forwards a click to the text item's listener, passing the item view rather than the clicked
 * view; without a listener nothing happens.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

class SectionTextClickListener implements View.OnClickListener {
  SectionTextClickListener(SectionTextItemView view) {
    this.view = view;
  }

  @Override
  public void onClick(View p1) {
    if (view.listener != null) {
      view.listener.onTextItemClick(view);
    }
  }

  final SectionTextItemView view;
}
