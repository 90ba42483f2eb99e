/*
 * Parses the current city from the reply to an uploaded location and posts it through the owner as
 * a CityResponse. Unlike the other city callbacks, it parses without checking the success flag.
 * Any error is logged with the server message, and the event still goes out without a city.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseCurrentCity;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.event2.CityResponse;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;

class CurrentCityCallback implements ResponseCallback {
    final CityConfigManager owner;

    CurrentCityCallback(CityConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse response) {
        CityResponse final_result = new CityResponse(response.getCode(), response.getMessage());
        try {
            ResponseCurrentCity responseCity = JsonUtils.fromJson(
                response.getDataText(), ResponseCurrentCity.class);
            City city = City.parse(responseCity.getCity());
            final_result.setCity(city);
        } catch (Exception e) {
            CityConfigManager.logger.error("parse ResponseCurrentCity response : " + response.getMessage(), e);
        }
        // Posting after the try block means listeners always get the code and message, whether or
        // not a city was set.
        owner.postEvent(final_result);
    }
}
