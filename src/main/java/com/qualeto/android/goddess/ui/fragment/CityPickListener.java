/*
 * Callback that receives the chosen City once a selection is made.
 */
package com.qualeto.android.goddess.ui.fragment;

import com.qualeto.android.goddess.model.entity.City;

public interface CityPickListener {

  void onCitySelected(City city);
}
