/*
 * Guava function that takes a raw notification and returns the caller of its call, parsed into a
 * User. CallNotificationsCallback uses it to build the list of callers to cache.
 */
package com.qualeto.android.goddess.action;

import com.google.common.base.Function;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCallNotification;

class NotificationCallerFunction implements Function<MobileGoddessCallNotification, User> {

    final CallNotificationsCallback callback;

    NotificationCallerFunction(CallNotificationsCallback callback) {
        this.callback = callback;
    }

    @Override
    public User apply(MobileGoddessCallNotification input) {
        return toCaller(input);
    }

    public User toCaller(MobileGoddessCallNotification notification) {
        // Each notification yields exactly one user.
        return User.parse(notification.getCall().getCaller());
    }

}
