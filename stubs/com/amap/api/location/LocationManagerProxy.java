// Stand-in for the AMap location SDK 1.x LocationManagerProxy: hands each request on to Android's LocationManager
// (so Robolectric's shadow location reaches the app) and answers with AMapLocations. A request that Android can't
// serve (unknown provider, no permission, every provider switched off) is answered with an error AMapLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.core.AMapLocException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationManagerProxy {
    /** AMap's own network (cell/wifi) provider name. */
    public static final String LBS_PROVIDER = "lbs";

    private static final int ERROR_LOCATE_FAILED = 1;

    private static LocationManagerProxy instance;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AMapLocationListener, Request> requests = new HashMap<AMapLocationListener, Request>();
    private boolean gpsEnabled;

    private LocationManagerProxy(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationManagerProxy getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManagerProxy(context);
        }
        return instance;
    }

    /**
     * minTime below 0 asks for a single fix; otherwise updates come every minTime ms / minDistance m.
     */
    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        removeUpdates(listener);
        Request request = new Request(listener, minTime, minDistance);
        requests.put(listener, request);
        // Here AMap's "lbs" provider is served by Android's network provider, so the app receives
        // the shadow location of that provider. The real SDK instead locates through AMap's own
        // network positioning.
        request.add(LBS_PROVIDER.equals(provider) ? LocationManager.NETWORK_PROVIDER : provider);
        if (gpsEnabled) {
            request.add(LocationManager.GPS_PROVIDER);
        }
        // checked once the caller's setup (setGpsEnable) is done
        handler.post(request);
    }

    /** Also use GPS for the requests made through this proxy. */
    public void setGpsEnable(boolean enable) {
        gpsEnabled = enable;
        if (enable) {
            for (Request request : new ArrayList<Request>(requests.values())) {
                request.add(LocationManager.GPS_PROVIDER);
            }
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        Request request = requests.remove(listener);
        if (request != null) {
            request.cancel();
        }
    }

    /** (sic) destroy: drops every request. */
    public void destory() {
        for (Request request : new ArrayList<Request>(requests.values())) {
            request.cancel();
        }
        requests.clear();
        synchronized (LocationManagerProxy.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** One listener's request, registered with Android for one or more providers. */
    private class Request implements LocationListener, Runnable {
        final AMapLocationListener listener;
        final long minTime;
        final float minDistance;
        final List<String> providers = new ArrayList<String>();
        boolean done;
        boolean failed;

        Request(AMapLocationListener listener, long minTime, float minDistance) {
            this.listener = listener;
            this.minTime = minTime;
            this.minDistance = minDistance;
        }

        void add(String provider) {
            if (done || providers.contains(provider)) {
                return;
            }
            try {
                locationManager.requestLocationUpdates(provider, Math.max(minTime, 0L), minDistance, this,
                        Looper.getMainLooper());
                providers.add(provider);
            } catch (IllegalArgumentException | SecurityException e) {
                fail(e.getMessage());
            }
        }

        @Override
        public void run() {
            checkProviders();
        }

        void checkProviders() {
            if (done || providers.isEmpty()) {
                return;
            }
            for (String provider : providers) {
                if (locationManager.isProviderEnabled(provider)) {
                    return;
                }
            }
            fail("no location provider enabled");
        }

        void cancel() {
            done = true;
            handler.removeCallbacks(this);
            locationManager.removeUpdates(this);
        }

        private void fail(String message) {
            if (done || failed) {
                return;
            }
            failed = true;
            if (minTime < 0) {
                requests.remove(listener);
                cancel();
            }
            listener.onLocationChanged(new AMapLocation(LBS_PROVIDER,
                    new AMapLocException(ERROR_LOCATE_FAILED, message)));
        }

        @Override
        public void onLocationChanged(Location location) {
            if (done) {
                return;
            }
            failed = false;
            if (minTime < 0) {
                requests.remove(listener);
                cancel();
            }
            listener.onLocationChanged(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            listener.onStatusChanged(provider, status, extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
            listener.onProviderEnabled(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            listener.onProviderDisabled(provider);
            checkProviders();
        }
    }
}
