/*
 * Forwards a click to the item's listener with the checkbox's checked state as read at click time;
 * without a listener the click is ignored.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

class SectionCheckBoxClickListener implements View.OnClickListener {
  final SectionCheckBoxItemView view;

  SectionCheckBoxClickListener(SectionCheckBoxItemView view) {
    this.view = view;
  }

  @Override
  public void onClick(View p1) {
    if (view.listener != null) {
      view.listener.onCheckChanged(view, view.checkBox.isChecked());
    }
  }
}
