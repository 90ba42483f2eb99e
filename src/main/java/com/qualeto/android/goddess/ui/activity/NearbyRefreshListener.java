/*
 * Pull-to-refresh handler for the nearby list. Unlike the load-more handler, it passes no cursor
 * and only asks the call service to refresh.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

class NearbyRefreshListener implements OnRefreshListener {
  final NearbyGoddessActivity activity;

  NearbyRefreshListener(NearbyGoddessActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefresh() {
    activity.app.getGoddessCallService().refreshNearbyGoddesses();
  }
}
