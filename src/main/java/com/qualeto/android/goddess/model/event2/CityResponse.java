/*
 * Event payload carrying a single City with the code and phone; the city is null until setCity is
 * called.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.City;

public class CityResponse extends EventPayload {
    private City city;

    public CityResponse(int code, String phone) {
        super(code, phone);
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }
}
