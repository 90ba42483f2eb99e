/*
 * Parses the hot-city reply into a City list and posts it through the owner as a CityList. The
 * event is posted for every reply, with code and message, and its cities are set only when the
 * reply succeeded and parsed.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseHotCities;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.event2.CityList;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;

import java.util.List;

class HotCityCallback implements ResponseCallback {
    final CityConfigManager owner;

    HotCityCallback(CityConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse response) {
        CityList final_result = new CityList(response.getCode(),
                response.getMessage());
        if (response.isSuccess()) {
            try {
                ResponseHotCities responseHotCities = JsonUtils.fromJson(
                        response.getData().toString(), ResponseHotCities.class);
                List<City> cities = City.parse(responseHotCities.getCities());
                final_result.setCities(cities);
            } catch (Exception e) {
                // Only a fixed text is logged here; the exception object is not passed to the
                // logger. Listeners still receive the event, without cities.
                CityConfigManager.logger.error("parse hot cities error!");
            }
        }
        owner.postEvent(final_result);
    }
}
