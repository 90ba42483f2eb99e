/*
 * Asks the call service for more nearby goddesses, passing the cursor currently stored on the
 * activity so the request continues from it.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;

class NearbyLoadMoreListener implements OnLoadMoreListener {
  final NearbyGoddessActivity activity;

  NearbyLoadMoreListener(NearbyGoddessActivity activity) {
    this.activity = activity;
  }

  @Override public void onLoadMore() {
    activity.app.getGoddessCallService().loadMoreNearbyGoddesses(activity.nextCursor);
  }
}
