/*
 * Dismisses the overflow window before passing the tapped item to the popup's listener, which
 * ActionBarController sets from its own menu listener.
 */
package com.qualeto.android.goddess.ui.widget.actionbar;

class PopupItemClickListener implements MenuItemListener {
  final MenuPopup popup;

  PopupItemClickListener(MenuPopup menuPopup) {
    popup = menuPopup;
  }

  public void onMenuItemClicked(MenuItem2 item) {
    if (popup.popupWindow != null) {
      popup.popupWindow.dismiss();
    }

    if (popup.listener != null) {
      popup.listener.onMenuItemClicked(item);
    }
  }
}
