/*
 * Caches the title, subtitle and detail text views of one row, found by the ids name, subtitle and
 * detail, so that they are looked up once per inflated view.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

class ItemViewHolder {
    TextView titleText;
    TextView subtitleText;
    TextView detailText;

    ItemViewHolder(View v) {
        titleText = (TextView) v.findViewById(R.id.name);
        subtitleText = (TextView) v.findViewById(R.id.subtitle);
        detailText = (TextView) v.findViewById(R.id.detail);
    }
}
