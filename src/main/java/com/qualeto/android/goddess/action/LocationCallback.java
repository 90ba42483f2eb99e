/*
 * Receives results from the photo model's locating service. A location fix is corrected by
 * LocationHelper, and its longitude and latitude are uploaded through the push manager. A failure
 * posts a CityResponse with code -1004 and a fixed message. Both paths stop locating once they
 * finish.
 */
package com.qualeto.android.goddess.action;

import com.amap.api.location.AMapLocation;
import com.qualeto.android.goddess.model.device.LocationHelper;
import com.qualeto.android.goddess.model.event2.CityResponse;

class LocationCallback implements com.qualeto.android.goddess.model.device.LocationCallback {
    final CityConfigManager owner;

    LocationCallback(CityConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationReceived(AMapLocation location) {
        // 纠偏
        AMapLocation corrected = LocationHelper.correctLocation(location);
        // 上报位置
        owner.model.getPushManager().uploadLocation(corrected.getLongitude(),
                corrected.getLatitude());
        // 关闭
        owner.model.getPhotoModel().stopLocating();
    }

    @Override
    public void onLocationFailed() {
        CityResponse final_result = new CityResponse(-1004, "定位失败!");
        owner.postEvent(final_result);
        // 关闭
        owner.model.getPhotoModel().stopLocating();
    }
}
