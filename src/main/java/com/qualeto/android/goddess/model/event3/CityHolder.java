/*
 * Holds one City object, passed in at construction and kept in a private field.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.City;

public class CityHolder {
    private City city;

    public CityHolder(City city) {
        this.city = city;
    }
}
