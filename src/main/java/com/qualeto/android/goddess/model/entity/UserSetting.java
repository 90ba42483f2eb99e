/*
 * Holds the user's push notification preferences and builds them from the server's settings
 * object, filling any missing value from a fixed default set. getDefault supplies those defaults,
 * and parse consults a fresh default instance for each field the server left null.
 */
package com.qualeto.android.goddess.model.entity;

import com.qualeto.android.goddess.model.IProguardKeeper;
import com.qualeto.venus.model.domain.mobile.MobileUserSetting;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;

public class UserSetting implements IProguardKeeper {
    private boolean nearbyGoddessPushEnabled;
    private boolean callPushEnabled;
    /**
     * The start and end of the call push window are kept as strings such as "09:00"; nothing here
     * parses or validates their format.
     */
    private String callPushEnabledStart;
    private String callPushEnabledEnd;
    private boolean likedPushEnabled;

    public boolean isNearbyGoddessPushEnabled() {
        return nearbyGoddessPushEnabled;
    }

    public void setNearbyGoddessPushEnabled(boolean nearbyGoddessPushEnabled) {
        this.nearbyGoddessPushEnabled = nearbyGoddessPushEnabled;
    }

    public boolean isCallPushEnabled() {
        return callPushEnabled;
    }

    public void setCallPushEnabled(boolean callPushEnabled) {
        this.callPushEnabled = callPushEnabled;
    }

    public String getCallPushEnabledStart() {
        return callPushEnabledStart;
    }

    public void setCallPushEnabledStart(String callPushEnabledStart) {
        this.callPushEnabledStart = callPushEnabledStart;
    }

    public String getCallPushEnabledEnd() {
        return callPushEnabledEnd;
    }

    public void setCallPushEnabledEnd(String callPushEnabledEnd) {
        this.callPushEnabledEnd = callPushEnabledEnd;
    }

    public boolean isLikedPushEnabled() {
        return likedPushEnabled;
    }

    public void setLikedPushEnabled(boolean likedPushEnabled) {
        this.likedPushEnabled = likedPushEnabled;
    }

    /**
     * Every push switch is on and the call window runs from "09:00" to "00:00". parse uses these
     * as fallbacks, so changing them also changes parsed results.
     */
    public static UserSetting getDefault() {
        UserSetting userSetting = new UserSetting();
        userSetting.setNearbyGoddessPushEnabled(true);
        userSetting.setCallPushEnabled(true);
        userSetting.setCallPushEnabledStart("09:00");
        userSetting.setCallPushEnabledEnd("00:00");

        userSetting.setLikedPushEnabled(true);
        return userSetting;
    }


    /**
     * Returns null for null input. Each field falls back to the default only when the server value
     * is null. For example, a null callPushEnabledStart becomes "09:00", while an explicit false
     * for likedPushEnabled stays false. StringUtils.defaultString keeps an empty string as it is.
     */
    public static UserSetting parse(MobileUserSetting mobileSetting) {
        UserSetting result = null;
        if (mobileSetting != null) {
            result = new UserSetting();
            UserSetting defaultUserSetting = UserSetting.getDefault();
            result.setNearbyGoddessPushEnabled(BooleanUtils.toBooleanDefaultIfNull(mobileSetting.getNearbyGoddessPushEnabled(), defaultUserSetting.isNearbyGoddessPushEnabled()));
            result.setCallPushEnabled(BooleanUtils.toBooleanDefaultIfNull(mobileSetting.isCallPushEnabled(), defaultUserSetting.isCallPushEnabled()));
            result.setCallPushEnabledStart(StringUtils.defaultString(mobileSetting.getCallPushEnabledStart(), defaultUserSetting.getCallPushEnabledStart()));
            result.setCallPushEnabledEnd(StringUtils.defaultString(mobileSetting.getCallPushEnabledEnd(), defaultUserSetting.getCallPushEnabledEnd()));
            result.setLikedPushEnabled(BooleanUtils.toBooleanDefaultIfNull(mobileSetting.getLikedPushEnabled(), defaultUserSetting.isLikedPushEnabled()));
        }
        return result;

    }
}
