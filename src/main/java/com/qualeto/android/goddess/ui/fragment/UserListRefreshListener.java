/*
 * Forwards a pull-to-refresh on the user list to the fragment's refreshData.
 */
package com.qualeto.android.goddess.ui.fragment;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

class UserListRefreshListener implements OnRefreshListener {

  final FemaleUserFragment fragment;

  UserListRefreshListener(FemaleUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.refreshData();
  }
}
