/*
 * Turns a loaded avatar bitmap into the single map marker for the current user on
 * MyPositionActivity. The override a builds a round avatar view with a white border and makes it
 * the marker icon. It then removes any earlier marker and stores the new one in the activity's
 * locationMarker, which onLocationReceived moves to each fix.
 */
package com.qualeto.android.goddess.ui.activity.position;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.facebook.d.f;
import com.qualeto.android.goddess.R;

import de.hdodenhof.circleimageview.CircleImageView;

class AvatarMarkerCallback extends com.facebook.imagepipeline.g.c_2 {
  final MyPositionActivity activity;

  AvatarMarkerCallback(MyPositionActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void a(Bitmap bitmap) {
    MarkerOptions markerOptions = new MarkerOptions();
    View view = LayoutInflater.from(activity).inflate(R.layout.pane_marker, null);
    CircleImageView imageView = (CircleImageView) view.findViewById(R.id.user_icon);
    imageView.setBorderWidth(2);
    imageView.setBorderColor(Color.WHITE);
    imageView.setImageBitmap(bitmap);
    markerOptions.icon(BitmapDescriptorFactory.fromView(view));
    // Destroying the old marker first keeps at most one avatar marker on the map when a bitmap
    // arrives more than once.
    if (activity.locationMarker != null) {
      activity.locationMarker.destroy();
    }
    // No position is set in the options, so the marker gets its coordinates only from setPosition
    // in onLocationReceived.
    activity.locationMarker = activity.aMap.addMarker(markerOptions);
    activity.locationMarker.showInfoWindow();
  }

  @Override
  protected void f(f<com.facebook.c.i.a_2<com.facebook.imagepipeline.i.c_2>> dataSource) {

  }
}
