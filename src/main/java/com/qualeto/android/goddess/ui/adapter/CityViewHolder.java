/*
 * Caches the name, avatar and divider views of one inflated row, so that CityAdapter looks them up
 * once per view rather than on every bind.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

class CityViewHolder {
    TextView nameView;
    ImageView avatarView;
    View divider;

    CityViewHolder(View view) {
        nameView = (TextView) view.findViewById(R.id.name);
        avatarView = (ImageView) view.findViewById(R.id.avatar);
        divider = view.findViewById(R.id.divider);
    }
}
