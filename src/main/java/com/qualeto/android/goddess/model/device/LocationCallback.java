/*
 * Receives the outcome of a location request: a fix or a failure.
 */
package com.qualeto.android.goddess.model.device;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {
    void onLocationReceived(AMapLocation aMapLocation);

    void onLocationFailed();
}
