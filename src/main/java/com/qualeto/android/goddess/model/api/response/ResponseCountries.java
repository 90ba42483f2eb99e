/*
 * Holds two Country lists stored under snake_case field names, exposed through camel-case getters
 * that return them by reference.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.android.goddess.model.entity.authenticator.Country;

import java.util.List;

public class ResponseCountries {
    private List<Country> hot_countries;
    private List<Country> all_countries;

    public List<Country> getHotCountries() {
        return this.hot_countries;
    }

    public List<Country> getAllCountries() {
        return this.all_countries;
    }
}
