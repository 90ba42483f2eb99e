/*
 * Passes a popup row tap to the adapter's listener, using the MenuItem2 that getView stored as the
 * row's tag; does nothing when no listener is set.
 */
package com.qualeto.android.goddess.ui.widget.actionbar;

import android.view.View;

class MenuAdapterClickListener implements View.OnClickListener {
  final MenuAdapter adapter;

  MenuAdapterClickListener(MenuAdapter adapter) {
    this.adapter = adapter;
  }

  public void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onMenuItemClicked((MenuItem2) v.getTag());
    }
  }
}
