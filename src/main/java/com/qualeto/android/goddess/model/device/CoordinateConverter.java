/*
 * Converts latitude and longitude between WGS84 and GCJ02. wgs84ToGcj02 is a direct formula: two
 * offset functions, made of polynomial and sine terms, give raw offsets, which are then scaled by
 * a factor that depends on latitude. gcj02ToWgs84 reverses it numerically by fixed-point
 * iteration, calling wgs84ToGcj02 on every step. Points outside a fixed latitude and longitude box
 * pass through both directions unchanged.
 */
package com.qualeto.android.goddess.model.device;

/**
 * 坐标（经纬度）转换器
 * <p/>
 * 可以在以下几种类型进行转换
 * （1）WGS84
 * （2）GCJ02
 */
public class CoordinateConverter {


    /**
     * WGS84转换成GCJ-02
     *
     * @param lat WGS84
     * @param lon WGS84
     * @return GCJ02
     */
    public static GeoPoint wgs84ToGcj02(double lat, double lon) {
        // Outside the box the input comes back as a new, unchanged GeoPoint. For example, (0.5,
        // 116) is returned as is because 0.5 < 0.8293.
        if (isOutOfChina(lat, lon)) {
            return new GeoPoint(lat, lon);
        } else {
            // Both offset functions take the point measured from longitude 105 and latitude 35.
            // They return raw offsets that the lines below scale into degrees.
            double dLat = transformLatitude(lon - 105.0, lat - 35.0);
            double dLon = transformLongitude(lon - 105.0, lat - 35.0);
            // The scale uses the sine of the latitude in radians. The longitude term also divides
            // by cos(radLat), so the same raw offset moves a point further in longitude at higher
            // latitudes.
            double radLat = lat / 180.0 * Math.PI;
            double magic = Math.sin(radLat);
            magic = 1 - 0.006715935917023638 * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            dLat = (dLat * 180.0) / (6.335409115316924E06 / (magic * sqrtMagic) * Math.PI);
            dLon = (dLon * 180.0) / (6.378245E06 / sqrtMagic * Math.cos(radLat) * Math.PI);
            double mgLat = lat + dLat;
            double mgLon = lon + dLon;
            return new GeoPoint(mgLat, mgLon);
        }
    }


    /**
     * GCJ02转换成WGS84（迭代逼近，转换过程有误差）
     *
     * @param lat GCJ02
     * @param lon GCJ02
     * @return WGS84
     */
    public static GeoPoint gcj02ToWgs84(double lat, double lon) {
        // Despite its name, wgsGeoPoint holds the GCJ02 input; it is the target that the forward
        // transform of the result should reproduce.
        GeoPoint wgsGeoPoint = new GeoPoint(lat, lon);
        GeoPoint mgsPreviousPoint = new GeoPoint(wgsGeoPoint);
        // Each step is next = current - (wgs84ToGcj02(current) - input), which moves the guess
        // against the forward transform's error. Outside the box wgs84ToGcj02(p) equals p, so the
        // first step gives back the input exactly, the step size is 0 and the loop body never
        // runs.
        GeoPoint mgsCurrentPoint = mgsPreviousPoint.subtract(wgs84ToGcj02(mgsPreviousPoint.getLatitude(),
                mgsPreviousPoint.getLongitude()).subtract(wgsGeoPoint));

        // 计算精度范围 1e-6
        while (maxAbsDelta(mgsCurrentPoint, mgsPreviousPoint) >= 0.000001) {
            //利用固定位置的编码数据（wgs84ToGcj02）,去移动可变位置（mgsCurrentPoint）的编码数据挤近wgsGeoPoint
            GeoPoint tmp = mgsCurrentPoint.subtract(wgs84ToGcj02(mgsCurrentPoint.getLatitude(), mgsCurrentPoint.getLongitude())
                    .subtract(wgsGeoPoint));
            // The previous point is kept only to measure the step size. The loop stops once
            // neither coordinate moved by 1e-6 degrees or more; there is no limit on the number of
            // steps.
            mgsPreviousPoint = mgsCurrentPoint;
            mgsCurrentPoint = tmp;
        }

        return mgsCurrentPoint;
    }

    /**
     * Returns the larger absolute coordinate difference. For example, (1.0, 2.0) against (1.5,
     * 1.9) gives max(0.5, about 0.1) = 0.5.
     */
    private static double maxAbsDelta(GeoPoint mgsPoint1, GeoPoint mgsPoint2) {
        GeoPoint delta = mgsPoint1.subtract(mgsPoint2);
        double dLat = Math.abs(delta.getLatitude());
        double dLon = Math.abs(delta.getLongitude());
        return dLat > dLon ? dLat
                : dLon;
    }

    /**
     * 纬度转换
     *
     * @param x 经度偏移量
     * @param y 纬度偏移量
     */
    private static double transformLatitude(double x, double y) {
        // Here x is the longitude offset and y the latitude offset from the reference point.
        // Math.abs keeps the square root defined for negative x, that is, points west of longitude
        // 105.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y
                + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math
                .sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0
                * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math
                .sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 经度转换
     *
     * @param x 经度偏移量
     * @param y 纬度偏移量
     */
    private static double transformLongitude(double x, double y) {
        // Built the same way as transformLatitude, but the later sine groups use x instead of y,
        // with different constant terms and coefficients.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1
                * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math
                .sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0
                * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math
                .sin(Math.PI * x / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 判断是否在国内，不在国内则不做偏移
     *
     * @param lat 纬度
     * @param lon 经度
     * @return boolean
     */
    private static boolean isOutOfChina(double lat, double lon) {
        // The comparisons are strict, so a point exactly on an edge, such as latitude 55.8271,
        // counts as inside and is transformed.
        boolean b = lat < 0.8293 || lat > 55.8271 || lon < 72.004 || lon > 137.8347;
        return b;
    }

}
