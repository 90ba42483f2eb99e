/*
 * Holds one MobileCity, returned as stored by its getter.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileCity;

public class ResponseLocation {
    private MobileCity city;

    public MobileCity getCity() {
        return this.city;
    }
}
