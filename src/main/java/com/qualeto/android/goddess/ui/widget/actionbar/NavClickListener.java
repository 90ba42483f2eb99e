/*
 * Handles taps on the nav icon. While the controller's search is active, a tap closes search
 * instead of navigating; otherwise the navigation listener is called if one was given.
 */
package com.qualeto.android.goddess.ui.widget.actionbar;

import android.view.View;

class NavClickListener implements View.OnClickListener {

  final ActionBarController controller;
  final NavigationListener navListener;

  NavClickListener(ActionBarController controller, NavigationListener navListener) {
    this.controller = controller;
    this.navListener = navListener;
  }

  public void onClick(View v) {
    if (controller.searchActive) {
      controller.hideSearch();
    } else if (navListener != null) {
      navListener.onNavigate();
    }
  }
}
