/*
 * Holds a latitude and longitude pair that has no setters. subtract and the copy constructor
 * always return new instances, so CoordinateConverter can chain them without changing its inputs.
 */
package com.qualeto.android.goddess.model.device;

/**
 * 数据结构 - 经纬度坐标
 */
public class GeoPoint {

    private double latitude;
    private double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeoPoint(GeoPoint geoPoint) {
        this.latitude = geoPoint.getLatitude();
        this.longitude = geoPoint.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Subtracts each coordinate separately. It is also used for offsets, so the result need not be
     * a valid coordinate. For example, (40, 116) minus (39.5, 116.2) gives about (0.5, -0.2).
     */
    public GeoPoint subtract(GeoPoint geoPoint) {
        double dLatitude = this.latitude - geoPoint.getLatitude();
        double dLongitude = this.longitude - geoPoint.getLongitude();
        return new GeoPoint(dLatitude, dLongitude);
    }
}
