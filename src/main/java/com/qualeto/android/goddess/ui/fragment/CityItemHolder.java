/*
 * Looks up a row's title text view and city container once, so callers can reuse them without
 * repeating findViewById.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

class CityItemHolder {

  TextView titleView;

  View contentView;

  CityItemHolder(View view) {
    titleView = (TextView) view.findViewById(R.id.title_view);
    contentView = view.findViewById(R.id.city_container);
  }
}
