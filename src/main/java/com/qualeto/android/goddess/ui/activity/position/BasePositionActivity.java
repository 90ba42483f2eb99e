/*
 * Base for the map screens that passes the activity's resume, pause, save-state and destroy
 * callbacks on to the subclass's MapView, each after the matching super call.
 */
package com.qualeto.android.goddess.ui.activity.position;

import android.os.Bundle;

import com.amap.api.maps.MapView;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

public abstract class BasePositionActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    getMapView().onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    getMapView().onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    getMapView().onSaveInstanceState(outState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    getMapView().onDestroy();
  }

  /**
   * Must return the view the subclass already passed onCreate to, because this base never forwards
   * onCreate but calls this from onResume onward.
   */
  protected abstract MapView getMapView();
}
