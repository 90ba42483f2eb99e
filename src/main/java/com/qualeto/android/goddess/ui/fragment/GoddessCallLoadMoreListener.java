/*
 * Answers the list's load-more request by asking the app's goddess call service for more calls. No
 * cursor is passed here.
 */
package com.qualeto.android.goddess.ui.fragment;

import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;

class GoddessCallLoadMoreListener implements OnLoadMoreListener {

  final GoddessCallFragment fragment;

  GoddessCallLoadMoreListener(GoddessCallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    fragment.app.getGoddessCallService().loadMoreCalls();
  }
}
