// Stand-in for the AMap location SDK's AMapLocation: an android.location.Location with the AMap error holder.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
    private final AMapLocException exception;

    /** A fix handed on from Android's LocationManager. */
    public AMapLocation(Location location) {
        super(location);
        exception = new AMapLocException();
    }

    /** A failed request. */
    public AMapLocation(String provider, AMapLocException exception) {
        super(provider);
        this.exception = exception;
    }

    public AMapLocException getAMapException() {
        return exception;
    }
}
