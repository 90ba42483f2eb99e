/*
 * Event payload that adds a map of city lists keyed by string, in LinkedHashMap insertion order;
 * the map stays null until setCityMap is called.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.City;

import java.util.LinkedHashMap;
import java.util.List;

public class CityMapResponse extends EventPayload {
    private LinkedHashMap<String, List<City>> cityMap;

    public CityMapResponse(int code, String phone) {
        super(code, phone);
    }

    public LinkedHashMap<String, List<City>> getCityMap() {
        return cityMap;
    }

    public void setCityMap(LinkedHashMap<String, List<City>> cityMap) {
        this.cityMap = cityMap;
    }
}
