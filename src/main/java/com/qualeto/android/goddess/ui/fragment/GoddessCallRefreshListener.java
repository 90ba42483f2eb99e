/*
 * Answers a pull-to-refresh by asking the app's goddess call service to refresh the calls.
 */
package com.qualeto.android.goddess.ui.fragment;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

class GoddessCallRefreshListener implements OnRefreshListener {

  final GoddessCallFragment fragment;

  GoddessCallRefreshListener(GoddessCallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.app.getGoddessCallService().refreshCalls();
  }
}
