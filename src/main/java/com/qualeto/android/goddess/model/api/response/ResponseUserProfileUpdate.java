/*
 * Wraps a brief user rather than a detailed one, returned unchanged from its only getter.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileBriefUser;

/**
 * Response for user-profile-update
 *
 */
public class ResponseUserProfileUpdate {

    private MobileBriefUser user;

    public MobileBriefUser getUser() {
        return user;
    }
}
