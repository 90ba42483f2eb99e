/*
 * Builds the marker for the viewed user on PositionActivity from a loaded avatar bitmap, with a
 * distance label under it. The override a inflates the avatar-and-distance layout and turns it
 * into an icon. It then replaces the activity's previous userMarker and places the new one at the
 * activity's latitude and longitude, which hold the viewed user's coordinates.
 */
package com.qualeto.android.goddess.ui.activity.position;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.facebook.d.f;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

class DistanceMarkerCallback extends com.facebook.imagepipeline.g.c_2 {
  final PositionActivity activity;
  /**
   * Whole meters to show, or -1 when the device has no fix, in which case the label is hidden.
   */
  final int distance;

  DistanceMarkerCallback(PositionActivity activity, int distance) {
    this.activity = activity;
    this.distance = distance;
  }

  @Override
  protected void a(Bitmap bitmap) {
    MarkerOptions markerOptions = new MarkerOptions();
    View view = LayoutInflater.from(activity).inflate(R.layout.pane_user_distance, null);
    CircleImageView imageView = (CircleImageView) view.findViewById(R.id.user_icon);
    imageView.setImageBitmap(bitmap);
    TextView distanceView = (TextView) view.findViewById(R.id.user_distance);
    if (distance == -1) {
      ViewUtils.setViewVisibility(distanceView, View.GONE);
    } else {
      // The distance is formatted into the R.string.distance text, e.g. 1234 gives that string
      // with 1234 filled in.
      distanceView.setText(activity.getString(R.string.distance, distance));
    }
    markerOptions.icon(BitmapDescriptorFactory.fromView(view));
    // Only one user marker is kept; each new fix in PositionActivity triggers a new load and so a
    // replacement here.
    if (activity.userMarker != null) {
      activity.userMarker.destroy();
    }
    activity.userMarker = activity.aMap.addMarker(markerOptions);
    activity.userMarker.showInfoWindow();
    activity.userMarker.setPosition(new LatLng(activity.latitude, activity.longitude));
  }

  @Override
  protected void f(f<com.facebook.c.i.a_2<com.facebook.imagepipeline.i.c_2>> dataSource) {

  }
}
