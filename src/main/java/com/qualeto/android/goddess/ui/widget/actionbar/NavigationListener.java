package com.qualeto.android.goddess.ui.widget.actionbar;

/**
 * Clients listening for when the user taps the nav icon should implement this interface.
 */
public interface NavigationListener {

  /**
   * Not called while search is active; that tap closes the search instead.
   */
  public void onNavigate();

}
