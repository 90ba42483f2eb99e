/*
 * Handles a page of call notifications. On success it parses them and builds a new
 * GoddessCallListNotification. On refresh that container holds just this page; on load more it
 * holds the stored list with this page appended. The container is stored in the call store, and
 * the caller of each notification is cached through the gift DAO. A ReadyFlag with the code,
 * message and loadMore flag is posted in every path, marked through fillDataError if parsing
 * fails.
 */
package com.qualeto.android.goddess.action;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.api.response.ResponseCallNotifications;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.call.GoddessCallListNotification;
import com.qualeto.android.goddess.model.entity.call.GoddessCallNotification;
import com.qualeto.android.goddess.model.event2.ReadyFlag;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

class CallNotificationsCallback implements ResponseCallback {

    final CallRequester requester;
    final boolean loadMore;

    CallNotificationsCallback(CallRequester requester, boolean loadMore) {
        this.requester = requester;
        this.loadMore = loadMore;
    }

    @Override
    public void onResponse(ApiResponse response) {
        ReadyFlag flag = new ReadyFlag(response.getCode(), response.getMessage(), loadMore);
        if (response.isSuccess()) {
            try {
                ResponseCallNotifications responseCallNotifications = JsonUtils.fromJson(response.getDataText(),
                        ResponseCallNotifications.class);
                List<GoddessCallNotification> ns = GoddessCallNotification.parse(responseCallNotifications
                        .getNotifications());
                GoddessCallListNotification notification = new GoddessCallListNotification();
                if (!loadMore) {
                    notification.setGoddessCallNotifications(ns);
                } else {
                    // The new page is appended to the list held by the stored notification list.
                    // That same list, read again from the store, is then handed to the new
                    // container. For example, 15 stored and 5 new notifications leave 20.
                    List<GoddessCallNotification> current = requester.model.getCallStore().getNotificationCallList()
                            .getGoddessCallNotifications();
                    current.addAll(ns);
                    notification.setGoddessCallNotifications(requester.model.getCallStore().getNotificationCallList()
                            .getGoddessCallNotifications());
                    // Busy is set only on load more. It is true when the page held any
                    // notifications.
                    flag.setBusy(!CommonUtils.isNullOrEmpty(ns) ? true : false);
                }
                requester.model.getCallStore().setCallNotificationList(notification);
                // Callers are mapped from the raw response notifications, not from the parsed
                // ones, through NotificationCallerFunction.
                List<User> callers = Lists.transform(responseCallNotifications.getNotifications(),
                        new NotificationCallerFunction(this));
                requester.model.getGiftDao().cacheUsers(callers);
            } catch (JsonException e) {
                CallRequester.logger.error(e.getMessage(), e);
                requester.fillDataError(flag);
            }
        }
        requester.postEvent(flag);
    }
}
