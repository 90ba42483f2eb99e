/*
 * Holds a list of province strings and a separate list of MobileCity lists, both returned by
 * reference.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileCity;

import java.util.List;

public class ResponseCities {
    private List<String> province;
    private List<List<MobileCity>> city;

    public List<String> getProvince() {
        return province;
    }

    public List<List<MobileCity>> getCity() {
        return city;
    }
}
