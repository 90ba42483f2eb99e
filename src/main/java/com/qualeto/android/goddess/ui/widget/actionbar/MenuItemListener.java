package com.qualeto.android.goddess.ui.widget.actionbar;

/**
 * The listener to listen to menu item click event.
 */
public interface MenuItemListener {
  /**
   * Receives the MenuItem2 instance that was added, for both bar and popup items.
   */
  public void onMenuItemClicked(MenuItem2 item);
}
