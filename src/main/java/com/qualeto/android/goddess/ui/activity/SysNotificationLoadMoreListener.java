/*
 * Handles a load-more request by asking the system notification store for older entries, then
 * either asks the chat manager for more or ends the list's loading state.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;
import com.qualeto.android.goddess.util.CommonUtils;

class SysNotificationLoadMoreListener implements OnLoadMoreListener {
    final SysNotificationActivity activity;

    SysNotificationLoadMoreListener(final SysNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // When loadOlder gives null or empty, the request goes to loadMoreSysNotifications; any
        // other result stops the load-more indicator and marks the list as having no more data.
        if (CommonUtils.isNullOrEmpty(activity.app.getSysNotificationStore().loadOlder())) {
            activity.app.getChatManager().loadMoreSysNotifications();
        } else {
            activity.listView.stopLoadMore();
            activity.listView.setNoMoreData(true);
        }
    }
}
