/*
 * Carries the full generic type, a LinkedHashMap from province name to a list of City, so Jackson
 * can rebuild the cached city map. The loader field is only stored.
 */
package com.qualeto.android.goddess.ui.fragment;

import com.fasterxml.jackson.core.type.TypeReference;
import com.qualeto.android.goddess.model.entity.City;

import java.util.LinkedHashMap;
import java.util.List;

class CityMapTypeReference extends TypeReference<LinkedHashMap<String, List<City>>> {

  final ProvinceLoadTask loader;

  CityMapTypeReference(ProvinceLoadTask loader) {
    this.loader = loader;
  }
}
