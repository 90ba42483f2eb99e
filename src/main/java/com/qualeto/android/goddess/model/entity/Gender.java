/*
 * Maps the server's MobileGender to MALE or FEMALE by constant name, and null to null.
 */
package com.qualeto.android.goddess.model.entity;

import com.qualeto.venus.model.domain.mobile.MobileGender;

public enum Gender {
    MALE, FEMALE;

    public static Gender parseGender(MobileGender gender) {
        return gender == null ? null : Gender.valueOf(gender.name());
    }
}
