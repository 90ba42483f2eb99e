/*
 * Carries a result code and message with a city list attached after construction; getCities
 * returns null until setCities is called.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.City;

import java.util.List;

public class CityList extends EventPayload {
    private List<City> cities;

    public CityList(int code, String name) {
        super(code, name);
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
