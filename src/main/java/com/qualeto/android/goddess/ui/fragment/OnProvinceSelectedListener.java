/*
 * Callback that the hosting activity implements to receive the city list of a tapped province.
 */
package com.qualeto.android.goddess.ui.fragment;

import com.qualeto.android.goddess.model.entity.City;

import java.util.List;

public interface OnProvinceSelectedListener {
    void onProvinceSelected(List<City> cities);
}
