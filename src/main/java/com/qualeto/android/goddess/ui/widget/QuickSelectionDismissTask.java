/*
 * Runnable that closes the quick selection bar's popup window when one exists; a null popup makes
 * it a no-op.
 */
package com.qualeto.android.goddess.ui.widget;

// implements dismissal popup window task
class QuickSelectionDismissTask implements Runnable {
  QuickSelectionDismissTask(QuickSelectionBar quickSelectionBar) {
    this.quickSelectionBar = quickSelectionBar;
  }

  @Override
  public void run() {
    if (quickSelectionBar.popupWindow != null)
      quickSelectionBar.popupWindow.dismiss();
  }

  final QuickSelectionBar quickSelectionBar;
}
