/*
 * Picks a zoom level from 3 to 16 for two points. The larger of their east-west and north-south
 * distances, divided by 7, is compared with the gaps between neighbouring zoomDistances entries,
 * and the first level whose gap fits is chosen.
 */
package com.qualeto.android.goddess.model.device;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public class MapZoomUtils {
    public static int[] zoomDistances = new int[] { 0, 0, 0, 1000000, 500000, 200000, 100000,
        50000, 30000, 20000, 10000, 5000, 2000, 1000, 500, 200, 100, 50, 25, 10 };

    public static int getMaxZoomLevel() {
        return 16;
    }

    public static int calculateZoomLevel(LatLng from, LatLng to) {
        float horizontal = AMapUtils.calculateLineDistance(from, new LatLng(from.latitude,
            to.longitude));
        float vertical = AMapUtils.calculateLineDistance(from, new LatLng(to.latitude,
            from.longitude));

        // E.g. a 70000 span gives 10000: the gaps from level 3 are 500000, 300000, 100000, 50000
        // and 20000, then level 8's gap of 10000 fits, so 8 is returned.
        float zoomRange = Math.max(vertical, horizontal) / 7;

        for (int i = 3; i < getMaxZoomLevel() + 1; i++) {
            if ((zoomDistances[i] - zoomDistances[i + 1]) <= zoomRange) {
                return i;
            }
        }

        return getMaxZoomLevel();
    }
}
