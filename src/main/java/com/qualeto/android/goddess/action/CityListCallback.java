/*
 * Turns the city-list reply into a map from province to cities and posts it on the EventBus as a
 * CityMapResponse. The event is posted for every reply, carrying the code and message, so
 * listeners hear of failures too. Its map is set only when parsing finishes.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseCities;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.event2.CityMapResponse;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;

import java.util.LinkedHashMap;
import java.util.List;

class CityListCallback implements ResponseCallback {
    final CityConfigManager owner;

    CityListCallback(CityConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse response) {
        CityMapResponse final_result = new CityMapResponse(response.getCode(),
                response.getMessage());
        if (response.isSuccess()) {
            try {
                ResponseCities responseCities = JsonUtils.fromJson(
                        response.getData().toString(), ResponseCities.class);

                // 保存到cityMap
                LinkedHashMap<String, List<City>> cityMap = new LinkedHashMap<String, List<City>>();
                // Provinces and city lists are paired by index, so a city list shorter than the
                // province list throws. The exception is logged and the event goes out without a
                // map.
                int provinceCount = responseCities.getProvince().size();
                for (int i=0; i<provinceCount; i++) {
                    String pro = responseCities.getProvince().get(i);
                    List<City> cities = City.parse(responseCities.getCity().get(i));
                    // A repeated province name replaces the cities stored for its earlier entry.
                    cityMap.put(pro, cities);
                }

                final_result.setCityMap(cityMap);
            } catch (Exception e) {
                CityConfigManager.logger.error(e.toString(), e);
            }
        }
        EventBus.post(final_result);
    }
}
