/*
 * Wraps a detailed user and returns it unchanged from its only getter.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileDetailedUser;

/**
 * Callback for update profile
 *
 */
public class ResponseUpdateProfile {

    private MobileDetailedUser user;

    public MobileDetailedUser getUser() {
        return user;
    }
}
