/*
 * System notification built from the MobileSystemNotification subclasses into one flat class, with
 * an int type code plus an optional callId or url. parse picks the code from the runtime subclass:
 * text, call with its callId, activity as promotion with its url, or verification. The list parse
 * returns a lazy Guava view over the source list.
 */
package com.qualeto.android.goddess.model.entity;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.venus.model.domain.mobile.MobileActivitySystemNotification;
import com.qualeto.venus.model.domain.mobile.MobileCallSystemNotification;
import com.qualeto.venus.model.domain.mobile.MobileSystemNotification;
import com.qualeto.venus.model.domain.mobile.MobileTextSystemNotification;
import com.qualeto.venus.model.domain.mobile.MobileVerificationNotification;

import java.util.List;

public class SysNotification {

    /**
     * Values of the type field; parse assigns the same numbers as literals, so the two must be
     * kept in step.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_CALL = 1;
    public static final int TYPE_PROMOTION = 2;
    public static final int TYPE_VERIFICATION = 3;

    private String id;
    private String title;
    private boolean read;
    private long createTime;

    private int type;
    private String callId;
    private String url;

    SysNotification() {
    }

    public SysNotification(String id, String title, boolean read, long createTime) {
        this.id = id;
        this.title = title;
        this.read = read;
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static SysNotification parse(MobileSystemNotification notification) {
        if (notification == null) {
            return null;
        }
        // Creation time is stored as epoch milliseconds from the Date.
        SysNotification sysNotification = new SysNotification(notification.getId(), notification.getTitle(),
                notification.isRead(), notification.getCreationTime().getTime());
        // A subclass matching none of the branches keeps type 0, the int default, which reads as
        // TYPE_TEXT.
        if (notification instanceof MobileTextSystemNotification) {
            sysNotification.type = 0;
        } else if (notification instanceof MobileCallSystemNotification) {
            sysNotification.type = 1;
            sysNotification.callId = ((MobileCallSystemNotification) notification).getCallId();
        } else if (notification instanceof MobileActivitySystemNotification) {
            sysNotification.type = 2;
            sysNotification.url = ((MobileActivitySystemNotification) notification).getUrl();
        } else if (notification instanceof MobileVerificationNotification) {
            sysNotification.type = 3;
        }
        return sysNotification;
    }

    public static List<SysNotification> parse(List<MobileSystemNotification> list) {
        // Null or empty input yields a new mutable empty list; otherwise Lists.transform returns a
        // view that reparses an element on each access, so repeated reads give new objects and
        // changes to the source list show through.
        return CommonUtils.isNullOrEmpty(list) ? Lists.<SysNotification> newArrayList() : Lists.transform(list,
                new Function<MobileSystemNotification, SysNotification>() {
                    @Override
                    public SysNotification apply(MobileSystemNotification input) {
                        return SysNotification.parse(input);
                    }
                });
    }

}
