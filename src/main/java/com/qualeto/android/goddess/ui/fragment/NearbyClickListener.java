/*
 * Plain click handler, without debouncing, that opens NearbyGoddessActivity from the fragment's
 * host activity.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import com.qualeto.android.goddess.ui.activity.NearbyGoddessActivity;

class NearbyClickListener implements View.OnClickListener {

  final GoddessFragment fragment;

  NearbyClickListener(GoddessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    NearbyGoddessActivity.launch(fragment.getActivity());
  }
}
