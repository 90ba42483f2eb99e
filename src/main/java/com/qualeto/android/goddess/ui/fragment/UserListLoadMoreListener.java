/*
 * Requests more active users from the call service, passing the fragment's nextCursor as it stands
 * when the request fires.
 */
package com.qualeto.android.goddess.ui.fragment;

import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;

class UserListLoadMoreListener implements OnLoadMoreListener {

  final FemaleUserFragment fragment;

  UserListLoadMoreListener(FemaleUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    fragment.app.getGoddessCallService().loadMoreActiveUsers(fragment.nextCursor);
  }
}
