/*
 * Wraps a detailed user. Unlike most responses here it also has a setter, which replaces the
 * stored object.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileDetailedUser;

/**
 * Callback for verification
 *
 */
public class ResponseVerification {
    private MobileDetailedUser user;

    public MobileDetailedUser getUser() {
        return user;
    }

    public void setUser(MobileDetailedUser user) {
        this.user = user;
    }
}
