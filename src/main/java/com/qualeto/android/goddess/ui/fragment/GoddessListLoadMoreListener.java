/*
 * Requests more goddesses from the call service, passing the fragment's nextCursor as it stands
 * when the request fires.
 */
package com.qualeto.android.goddess.ui.fragment;

import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;

class GoddessListLoadMoreListener implements OnLoadMoreListener {

  final GoddessFragment fragment;

  GoddessListLoadMoreListener(GoddessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    fragment.app.getGoddessCallService().loadMoreGoddesses(fragment.nextCursor);
  }
}
