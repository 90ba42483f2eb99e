/*
 * Gets location fixes from the AMap SDK and passes them to a LocationCallback. startLocating
 * obtains the manager, requests updates from the "lbs" provider with GPS enabled and stores the
 * callback, and onLocationChanged then delivers each AMap result. stopLocating removes the
 * listener, destroys the manager and drops the callback, so later results reach no caller.
 */
package com.qualeto.android.goddess.model.device;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.qualeto.android.goddess.app.MainApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationHelper implements AMapLocationListener {
    private static final Logger logger = LoggerFactory.getLogger(LocationHelper.class);

    private LocationManagerProxy locationManager;
    private LocationCallback callback;

    public void startLocating(LocationCallback callback) {
        locationManager = LocationManagerProxy.getInstance(MainApplication.getInstance());

        locationManager.requestLocationData("lbs", -1, 0, this);
        locationManager.setGpsEnable(true);
        this.callback = callback;
    }

    public void stopLocating() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        locationManager = null;

        callback = null;
    }

    /**
     * Converts the coordinates from GCJ-02 to WGS-84 in place and returns the same object; null
     * input returns null.
     */
    public static AMapLocation correctLocation(AMapLocation location) {
        if (location != null) {
            GeoPoint point = CoordinateConverter.gcj02ToWgs84(
                location.getLatitude(), location.getLongitude());
            location.setLatitude(point.getLatitude());
            location.setLongitude(point.getLongitude());
        } else {
            location = null;
        }

        return location;
    }

    @Override
    public void onLocationChanged(Location location) {}

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A result counts as a fix only when it is non-null and its AMap error code is 0. Any
        // other case reports failure and logs either the null result or the code and message.
        if (location != null && location.getAMapException().getErrorCode() == 0) {
            if (callback != null) {
                callback.onLocationReceived(location);
            }
        } else {
            if (callback != null) {
                callback.onLocationFailed();
            }

            logger.error("locate failed! :" + (location == null ?
                "location is null" : "errorCode:" + location.getAMapException().getErrorCode() +
                ", errorMsg:" + location.getAMapException().getErrorMessage()));
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}
}
