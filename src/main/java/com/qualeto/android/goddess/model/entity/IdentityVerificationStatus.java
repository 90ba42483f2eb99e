/*
 * Identity verification states, mapped from the server enum by name; a null server status becomes
 * NOT_VERIFY rather than null.
 */
package com.qualeto.android.goddess.model.entity;

import com.qualeto.venus.model.domain.mobile.MobileIdentityVerificationStatus;

public enum IdentityVerificationStatus {
    NOT_VERIFY,
    VERIFYING,
    VERIFIED;

    public static IdentityVerificationStatus parse(MobileIdentityVerificationStatus status) {
        return status == null ? NOT_VERIFY : IdentityVerificationStatus.valueOf(status.name());
    }
}
