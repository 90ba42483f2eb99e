/*
 * Holds one MobileCity in a package-private field, returned as stored.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileCity;

public class ResponseCurrentCity {
    MobileCity city;

    public MobileCity getCity() {
        return city;
    }
}
