/*
 * Forwards a pull-to-refresh on the goddess list to the fragment's refreshData.
 */
package com.qualeto.android.goddess.ui.fragment;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

class GoddessListRefreshListener implements OnRefreshListener {

  final GoddessFragment fragment;

  GoddessListRefreshListener(GoddessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.refreshData();
  }
}
