/*
 * Holds one MobileDetailedUser and a setting map from string keys to untyped values, so callers
 * must cast each value they read.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileDetailedUser;

import java.util.Map;

public class ResponseLogin {
    private MobileDetailedUser user;
    private Map<String, Object> setting;

    public Map<String, Object> getSetting() {
        return setting;
    }

    public MobileDetailedUser getUser() {
        return user;
    }
}
