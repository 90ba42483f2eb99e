/*
 * Lets the current user pick their own position. It locates the device, shows the map centred on
 * the fix with the user's avatar as the marker, and on next saves a map screenshot, returning its
 * path and the coordinates to the caller. Locating starts from setupMap, activate and the retry
 * button, and onLocationReceived or onLocationFailed then toggles the loading, failure and map
 * views. The next menu item is hidden whenever locating starts and is shown again only by a
 * received fix.
 */
package com.qualeto.android.goddess.ui.activity.position;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;
import com.qualeto.android.goddess.model.device.LocationCallback;
import com.qualeto.android.goddess.model.device.MapZoomUtils;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.ui.widget.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import org.apache.commons.lang.StringUtils;

public class MyPositionActivity extends BasePositionActivity implements
    AMap.OnMapScreenShotListener,
    LocationSource,
    LocationCallback {

  private static final Logger logger = LoggerFactory.getLogger(MyPositionActivity.class);

  @Bind(R.id.map)
  MapView map;
  @Bind(R.id.reposition_failed)
  Button repositionFailed;
  @Bind(R.id.loading_failed)
  LinearLayout loadingFailed;
  @Bind(R.id.loading)
  LinearLayout loading;

  /**
   * Set by AMap through activate and cleared in deactivate; while it is null, requestLocation also
   * shows the loading panel.
   */
  private LocationSource.OnLocationChangedListener locationListener;
  /**
   * Same view as the bound map field, looked up again in onCreate; this is the one
   * BasePositionActivity drives.
   */
  private MapView mapView;
  private LoadingDialog progressDialog;
  /**
   * Path of the last saved screenshot, returned to the caller under the imagePath key.
   */
  private String imagePath;
  /**
   * Coordinates of the last fix; reset to 0.0 whenever locating restarts and returned with the
   * screenshot.
   */
  private double latitude;
  private double longitude;

  /**
   * Package-visible so AvatarMarkerCallback can add its marker; created once in initMap.
   */
  AMap aMap;
  // 地图自定义标注
  Marker locationMarker;
  Marker avatarMarker;

  /**
   * Read by onCreateOptionsMenu; change it only through setNextMenuVisible so the menu is rebuilt.
   */
  private boolean nextMenuVisible;

  /**
   * Started for a result with request code 64; on success the result intent carries imagePath,
   * latitude and longitude.
   */
  public static void start(Activity activity) {
    Intent intent = new Intent(activity, MyPositionActivity.class);
    activity.startActivityForResult(intent, 64);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_position);
    ButterKnife.bind(this);
    progressDialog = new LoadingDialog(this);
    // mapView.onCreate must run here because BasePositionActivity forwards the later lifecycle
    // calls but not onCreate.
    mapView = (MapView) findViewById(R.id.map);
    mapView.onCreate(savedInstanceState);
    initMap();
  }

  private void setNextMenuVisible(boolean visible) {
    nextMenuVisible = visible;
    // invalidateOptionsMenu makes onCreateOptionsMenu run again, which adds or omits the next
    // item.
    invalidateOptionsMenu();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (nextMenuVisible) {
      addMenu("next", 0, R.string.action_next);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onMenuItemClicked(MenuItem2 menuItem) {
    // The id matches the one given to addMenu in onCreateOptionsMenu.
    if ("next".equals(menuItem.getId())) {
      onNextClicked();
    }
    super.onMenuItemClicked(menuItem);
  }

  @Override
  protected MapView getMapView() {
    return mapView;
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
    // A blank 1x1 bitmap replaces the default location icon, leaving the avatar marker as the
    // visible position mark.
    myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(1, 1,
        Bitmap.Config.ARGB_8888)));
    myLocationStyle.strokeColor(getResources().getColor(R.color.map_location_circle_color));
    myLocationStyle.radiusFillColor(getResources().getColor(R.color.map_location_circle_color));// 设置圆形的填充颜色
    myLocationStyle.strokeWidth(0f);// 设置圆形的边框粗细
    aMap.setMyLocationStyle(myLocationStyle);
    aMap.setMyLocationRotateAngle(180);
    aMap.setLocationSource(this);// 设置定位监听
    aMap.setMyLocationEnabled(true);
    aMap.setMyLocationType(1);
    aMap.getUiSettings().setZoomControlsEnabled(true);
    aMap.getUiSettings().setScaleControlsEnabled(false);
    aMap.getUiSettings().setRotateGesturesEnabled(false);
    // Scrolling is off so the view stays on the fix; the user can only zoom.
    aMap.getUiSettings().setScrollGesturesEnabled(false);
    aMap.getUiSettings().setTiltGesturesEnabled(false);
    aMap.getUiSettings().setZoomGesturesEnabled(true);
    aMap.getUiSettings().setMyLocationButtonEnabled(true);

    // The avatar load and the location request start together; the marker gets a position only
    // once a fix arrives.
    loadAvatar(app.getCurrentUser().getAvatar().getUrl());
    requestLocation();
  }

  private void loadAvatar(String url) {
    // Passes the parsed avatar URI and this activity, then a new AvatarMarkerCallback together
    // with a new single-thread executor.
    com.facebook.drawee.a.a.a_2.c()
        .b(com.facebook.imagepipeline.l.a_2.a(Uri.parse(url)), this)
        .a(new AvatarMarkerCallback(this), Executors.newSingleThreadExecutor());
  }

  public void takeScreenShot() {
    // The dialog stays up until onMapScreenShot ends, which dismisses it on every path.
    progressDialog.show();
    aMap.getMapScreenShot(this);
  }

  @Override
  public void onMapScreenShot(Bitmap bitmap) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
    if (bitmap != null) {
      try {
        // Saved in the external cache dir as map_screen_shot_ plus the 14 digits of yyyyMMddHHmmss
        // plus .png.
        String fileName = getExternalCacheDir() + "/map_screen_shot_" + sdf
            .format(new Date()) + ".png";
        FileOutputStream os = new FileOutputStream(fileName);
        boolean result;
        try {
          result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
          os.flush();
        } finally {
          // The stream is closed even if compress or flush throws; the exception then reaches the
          // outer catch.
          os.close();
        }
        if (result) {
          // A screenshot from an earlier attempt is only marked for deletion on exit, not removed
          // now.
          if (!StringUtils.isEmpty(imagePath)) {
            new File(imagePath).deleteOnExit();
          }
          imagePath = fileName;
          returnResult();
        } else {
          progressDialog.dismiss();
          ToastUtils.showToast("保存地图截图失败，请重试！");
          logger.error("save bitmap error");
        }
      } catch (FileNotFoundException e) {
        logger.error("save screen shot error", e);
        progressDialog.dismiss();
        ToastUtils.showToast("保存地图截图失败，请重试！");
      } catch (IOException e) {
        logger.error("save screen shot error", e);
        progressDialog.dismiss();
        ToastUtils.showToast("保存地图截图失败，请重试！");
      }
    } else {
      // A null bitmap gets the same failure toast but is not logged.
      progressDialog.dismiss();
      ToastUtils.showToast("保存地图截图失败，请重试！");
    }
  }

  @Override
  public void onLocationReceived(AMapLocation aMapLocation) {
    // A fix hides the loading and failure panels, shows the map and enables next.
    ViewUtils.setViewVisibility(loading, View.GONE);
    ViewUtils.setViewVisibility(mapView, View.VISIBLE);
    ViewUtils.setViewVisibility(loadingFailed, View.GONE);
    setNextMenuVisible(true);
    if (locationListener != null) {
      locationListener.onLocationChanged(aMapLocation);
    }
    // Null until the avatar has loaded; after that the marker follows every fix.
    if (locationMarker != null) {
      locationMarker.setPosition(
          new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
    }
    // The location icon's rotation is set to the camera bearing, and the camera keeps its tilt and
    // bearing while jumping to the fix at MapZoomUtils' maximum zoom.
    float bearing = aMap.getCameraPosition().bearing;
    aMap.setMyLocationRotateAngle(bearing);

    CameraPosition mCameraPosition = aMap.getCameraPosition();
    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
        new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
        MapZoomUtils.getMaxZoomLevel(), mCameraPosition.tilt, mCameraPosition.bearing)));
    // These are the coordinates returnResult sends, so they match the fix the camera shows in the
    // screenshot.
    latitude = aMapLocation.getLatitude();
    longitude = aMapLocation.getLongitude();
  }

  @Override
  public void onLocationFailed() {
    ViewUtils.setViewVisibility(loading, View.GONE);
    ViewUtils.setViewVisibility(loadingFailed, View.VISIBLE);
    // The map is made INVISIBLE rather than GONE, and next is hidden so no screenshot can be taken
    // without a fix.
    ViewUtils.setViewVisibility(mapView, View.INVISIBLE);
    setNextMenuVisible(false);
  }

  @Override
  public void activate(OnLocationChangedListener listener) {
    // requestLocation runs before the listener is stored, so on first activation the listener is
    // still null and the loading panel is shown.
    requestLocation();
    locationListener = listener;
  }

  @Override
  public void deactivate() {
    locationListener = null;
    stopLocation();
  }

  @OnClick(R.id.reposition_failed)
  public void onRepositionClick() {
    // Wired by the view binder through RepositionClickListener.
    requestLocation();
  }

  public void onNextClicked() {
    takeScreenShot();
  }

  private void returnResult() {
    progressDialog.dismiss();
    // returnResult is called only after a successful save sets imagePath, so the empty branch is a
    // guard.
    if (StringUtils.isEmpty(imagePath)) {
      logger.error("map screen is empty");
      ToastUtils.showToast("地图截图文件不存在！");
    } else {
      // The starting intent is reused as the result, with the screenshot path and the fix's
      // coordinates added.
      Intent intent = getIntent();
      intent.putExtra("imagePath", imagePath);
      intent.putExtra("latitude", latitude);
      intent.putExtra("longitude", longitude);
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  private void requestLocation() {
    // The coordinates are cleared so the previous fix is not kept; they stay 0.0 until the next
    // onLocationReceived.
    latitude = 0.0;
    longitude = 0.0;
    // This activity is passed as the LocationCallback that gets onLocationReceived or
    // onLocationFailed.
    app.getPhotoModel().startLocating(this);
    if (locationListener == null) {
      ViewUtils.setViewVisibility(loading, View.VISIBLE);
      ViewUtils.setViewVisibility(loadingFailed, View.GONE);
    }
    setNextMenuVisible(false);
  }

  private void stopLocation() {
    app.getPhotoModel().stopLocating();
  }
}
