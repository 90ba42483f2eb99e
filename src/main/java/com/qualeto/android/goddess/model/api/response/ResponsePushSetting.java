/*
 * Wraps a single user setting object and returns it unchanged from its getter.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileUserSetting;

/**
 * Callback for push-settings
 *
 */
public class ResponsePushSetting {

    private MobileUserSetting setting;

    public MobileUserSetting getSetting() {
        return setting;
    }
}
