/*
 * Shows another user's position, given by id and coordinates in the start intent, next to the
 * device's own location. On each fix the camera centres between the two points at a zoom from
 * MapZoomUtils, and that user's avatar marker is drawn with the straight-line distance. If
 * locating fails, the marker is drawn without a distance and the camera centres on the user at
 * maximum zoom. Avatar loads in all instances share one static single-thread executor.
 */
package com.qualeto.android.goddess.ui.activity.position;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.device.LocationCallback;
import com.qualeto.android.goddess.model.device.MapZoomUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PositionActivity extends BasePositionActivity implements LocationSource,
    LocationCallback {

  @Bind(R.id.map)
  MapView mapView;
  private LocationSource.OnLocationChangedListener locationListener;
  private static final ExecutorService avatarExecutor = Executors.newSingleThreadExecutor();

  AMap aMap; // 地图对象
  /**
   * The viewed user's coordinates from the intent, not the device's; DistanceMarkerCallback places
   * the marker here.
   */
  double latitude;
  double longitude;
  /**
   * Used to look up the viewed user's avatar through the gift DAO.
   */
  private String userId;

  /**
   * Replaced by DistanceMarkerCallback on every avatar load.
   */
  Marker userMarker;

  public static void start(Activity activity, String userId, double latitude, double longitude) {
    Intent intent = new Intent(activity, PositionActivity.class);
    intent.putExtra("latitude", latitude);
    intent.putExtra("longitude", longitude);
    intent.putExtra("userId", userId);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_position);
    mapView.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // A missing extra leaves the field's default of 0.0.
    latitude = getIntent().getDoubleExtra("latitude", latitude);
    longitude = getIntent().getDoubleExtra("longitude", longitude);
    userId = getIntent().getStringExtra("userId");
    initMap();
  }

  @Override
  protected MapView getMapView() {
    return mapView;
  }

  @Override
  public void onLocationReceived(AMapLocation aMapLocation) {
    locationListener.onLocationChanged(aMapLocation);
    // The zoom level comes from MapZoomUtils for the viewed user's point and the device's fix.
    int zoom = MapZoomUtils.calculateZoomLevel(new LatLng(latitude, longitude),
        new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
    aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    // The camera centre is the plain average of both points, e.g. (30.0, 120.0) and (32.0, 122.0)
    // give (31.0, 121.0).
    LatLng latLng = new LatLng((latitude + aMapLocation.getLatitude()) / 2,
        (longitude + aMapLocation.getLongitude()) / 2);
    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    // Straight-line distance in meters, truncated by the cast, e.g. 1234.9 becomes 1234.
    int distance = (int) AMapUtils.calculateLineDistance(
        new LatLng(latitude, longitude),
        new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
    // Each fix reloads the avatar and so rebuilds the marker with the new distance.
    loadAvatarMarker(distance);
  }

  /**
   * 初始化AMap对象
   */
  private void initMap() {
    // Guarded so the map is set up only once per activity instance.
    if (aMap == null) {
      aMap = mapView.getMap();
      setupMap();
    }
  }

  private void setupMap() {
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(
        R.drawable.mylocation_circle));// 设置小蓝点的图标
    myLocationStyle.strokeColor(getResources().getColor(R.color.map_location_circle_color));
    myLocationStyle.radiusFillColor(getResources().getColor(R.color.map_location_circle_color));// 设置圆形的填充颜色
    myLocationStyle.strokeWidth(0f);// 设置圆形的边框粗细
    aMap.setMyLocationStyle(myLocationStyle);
    aMap.setMyLocationRotateAngle(180);
    aMap.setLocationSource(this);// 设置定位监听
    aMap.setMyLocationEnabled(true);
    aMap.setMyLocationType(1);
    aMap.getUiSettings().setScaleControlsEnabled(true);
    aMap.getUiSettings().setZoomControlsEnabled(true);
    aMap.getUiSettings().setCompassEnabled(true);
    aMap.getUiSettings().setMyLocationButtonEnabled(true);
    app.getPhotoModel().startLocating(this);
  }

  private void loadAvatarMarker(int distance) {
    com.facebook.drawee.a.a.a_2.c()
        .b(com.facebook.imagepipeline.l.a_2.a(
            Uri.parse(app.getGiftDao().getUser(userId).getAvatar().getUrl())), this)
        .a(new DistanceMarkerCallback(this, distance), avatarExecutor);
  }

  @Override
  public void onLocationFailed() {
    // -1 tells DistanceMarkerCallback to hide the distance label.
    loadAvatarMarker(-1);
    aMap.moveCamera(CameraUpdateFactory.zoomTo(MapZoomUtils.getMaxZoomLevel()));
    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
  }

  @Override
  public void activate(OnLocationChangedListener listener) {
    // Unlike MyPositionActivity, the listener is stored before locating starts.
    locationListener = listener;
    requestLocation();
  }

  @Override
  public void deactivate() {
    locationListener = null;
    stopLocation();
  }

  private void requestLocation() {
    app.getPhotoModel().startLocating(this);
  }

  private void stopLocation() {
    app.getPhotoModel().stopLocating();
  }
}
