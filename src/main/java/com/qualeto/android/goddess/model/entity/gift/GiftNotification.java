/*
 * Gift notification as the app holds it, built from the server's MobileGiftNotification. Parse
 * converts the nested gift with Gift.parse, maps the status enum by its constant name and copies
 * the other fields. The list overload applies the single-item parse to each element in order.
 */
package com.qualeto.android.goddess.model.entity.gift;

import com.qualeto.android.goddess.model.Gift;
import com.qualeto.venus.model.domain.mobile.MobileGiftNotification;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GiftNotification {
    private String id;
    private Gift gift;
    private Date creationTime;
    private GiftStatus status;
    private boolean read;

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public GiftStatus getStatus() {
        return status;
    }

    public void setStatus(GiftStatus status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public Date getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(Date creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * Needs a non-null notification with a non-null status, because getId and name() are called on
     * them directly. GiftStatus.valueOf throws IllegalArgumentException if the server's status
     * name has no matching constant here, so both enums must share names.
     */
    public static GiftNotification parse(MobileGiftNotification notification) {
        final GiftNotification temp = new GiftNotification();
        temp.id = notification.getId();
        temp.gift = Gift.parse(notification.getGift());
        temp.creationTime = notification.getCreationTime();
        temp.status = GiftStatus.valueOf(notification.getStatus().name());
        temp.read = notification.isRead();
        return temp;
    }

    /**
     * Unlike GiftItem.parse, a null list throws NullPointerException in the loop instead of
     * returning null. An empty list gives an empty list.
     */
    public static List<GiftNotification> parse(List<MobileGiftNotification> notifications) {
        final List<GiftNotification> temp = new ArrayList<GiftNotification>();
        for (MobileGiftNotification notification : notifications) {
            temp.add(parse(notification));

        }
        return temp;
    }
}
