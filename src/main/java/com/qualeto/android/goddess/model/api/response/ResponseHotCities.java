/*
 * Holds a list of MobileCity entries in a package-private field, returned by reference.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileCity;

import java.util.List;

public class ResponseHotCities {
    List<MobileCity> cities;

    public List<MobileCity> getCities() {
        return cities;
    }
}
