/*
 * Loads the province-to-cities map off the main thread and hands it to the fragment for display.
 * Before the work starts, the province list is hidden and the loading view is shown. The
 * background step tries the cached copy first, then falls back to parsing the bundled cities
 * asset, which also rewrites the cache. The result goes through onCitiesLoaded, which passes on
 * only a non-empty map. This task itself never restores the list or hides the loading view.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.api.response.ResponseCities;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;

class ProvinceLoadTask extends AsyncTask<Void, Void, LinkedHashMap<String, List<City>>> {

  final ProvinceListFragment fragment;

  ProvinceLoadTask(ProvinceListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    ViewUtils.setViewVisibility(fragment.provinceListView, View.GONE);
    ViewUtils.setViewVisibility(fragment.loadingView, View.VISIBLE);
  }

  @Override
  protected LinkedHashMap<String, List<City>> doInBackground(Void... params) {
    LinkedHashMap<String, List<City>> cityMap = null;
    try {
      cityMap = FileUtils.readCache("cities", new CityMapTypeReference(this));
      // An absent cache and an empty one both count as a miss, so a stored empty map still
      // triggers the asset parse.
      if (cityMap == null || cityMap.isEmpty()) {
        cityMap = loadCitiesFromAssets();
      }
    } catch (Exception ex) {
      // A cache read that throws is logged and then handled like a miss.
      ProvinceListFragment.logger.warn(ex.toString(), ex);
      cityMap = loadCitiesFromAssets();
    }
    return cityMap;
  }

  @Override
  protected void onPostExecute(LinkedHashMap<String, List<City>> result) {
    onCitiesLoaded(result);
  }

  /**
   * Skipping a null or empty map leaves the fragment untouched when both the cache and the asset
   * fail.
   */
  protected void onCitiesLoaded(LinkedHashMap<String, List<City>> cityMap) {
    super.onPostExecute(cityMap);
    if (cityMap != null && !cityMap.isEmpty()) {
      fragment.showProvinces(cityMap);
    }
  }

  private LinkedHashMap<String, List<City>> loadCitiesFromAssets() {
    LinkedHashMap<String, List<City>> cityMap = null;
    InputStream inputStream = null;
    try {
      inputStream = MainApplication.getInstance().getAssets().open("cities");
      ResponseCities responseCities = JsonUtils.fromJson(
          org.apache.commons.io.IOUtils.toString(inputStream), ResponseCities.class);
      cityMap = new LinkedHashMap<>();
      // The province and city lists are parallel: the i-th province name keys City.parse of the
      // i-th city entry. The LinkedHashMap keeps the asset's province order.
      for (int i = 0, s = responseCities.getProvince().size(); i < s; i++) {
        cityMap.put(responseCities.getProvince().get(i),
            City.parse(responseCities.getCity().get(i)));
      }
      // Saving the parsed map lets the next run take the cache path instead.
      FileUtils.writeCache("cities", cityMap);
    } catch (Exception ex) {
      ProvinceListFragment.logger.warn(ex.toString(), ex);
    } finally {
      // Runs even when the open or the parse throws; it also accepts the null stream left by a
      // failed open.
      org.apache.commons.io.IOUtils.closeQuietly(inputStream);
    }
    return cityMap;
  }
}
