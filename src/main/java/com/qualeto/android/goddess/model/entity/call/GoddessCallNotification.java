/*
 * Pairs a parsed call with a notification id and a read flag, built from the server notification.
 * The list parse maps each element through the single-item parse, which hands the call itself to
 * GoddessCall.parse.
 */
package com.qualeto.android.goddess.model.entity.call;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCallNotification;

import java.util.List;

public class GoddessCallNotification {
    private String notificationId;
    private GoddessCall call;
    boolean read;

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setCall(GoddessCall call) {
        this.call = call;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public GoddessCall getCall() {
        return call;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Null input gives null. A present notification with a null call gets a null call, since
     * GoddessCall.parse returns null for null.
     */
    public static GoddessCallNotification parse(MobileGoddessCallNotification mobileGoddessCallNotification) {
        GoddessCallNotification goddessCallNotification=null;
        if(mobileGoddessCallNotification != null){
            goddessCallNotification=new GoddessCallNotification();
            goddessCallNotification.call = GoddessCall.parse(mobileGoddessCallNotification.getCall());
            goddessCallNotification.read=mobileGoddessCallNotification.isRead();
            goddessCallNotification.notificationId=mobileGoddessCallNotification.getId();
        }
        return goddessCallNotification;
    }

    /**
     * A null list yields a new empty ArrayList; otherwise a lazy transform view is returned. Each
     * get then builds a new notification object, so a setRead change on one fetched element is not
     * seen on a later get.
     */
    public static List<GoddessCallNotification> parse(List<MobileGoddessCallNotification> mobileGoddessCallNotifications) {
        return mobileGoddessCallNotifications == null ? Lists.<GoddessCallNotification>newArrayList() : Lists.transform(mobileGoddessCallNotifications,
                new Function<MobileGoddessCallNotification, GoddessCallNotification>(){
                    public GoddessCallNotification apply(MobileGoddessCallNotification MobileGoddessCallNotification) {
                        return parse(MobileGoddessCallNotification);
                    }
                }
        );
    }
}
