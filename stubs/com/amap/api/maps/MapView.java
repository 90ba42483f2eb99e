// Stand-in for the AMap map SDK's MapView: a plain View (no map tiles) that draws its AMap's markers and the device's
// own location, placed by Web Mercator projection around the camera target.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

public class MapView extends View {
    private static final int BACKGROUND_COLOR = Color.rgb(0xF2, 0xEF, 0xE9);
    private static final int TILE_SIZE = 256;
    private static final double EARTH_CIRCUMFERENCE_M = 40075016.686;

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Does nothing, as the AMap object already exists from the field initialiser, whereas the
     * SDK's MapView sets up its map when onCreate is called.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only a flat background colour is drawn where the SDK's MapView draws map tiles.
        canvas.drawColor(BACKGROUND_COLOR);
        CameraPosition camera = map.cameraPosition;

        Location location = map.myLocation;
        if (location != null) {
            PointF point = toScreen(camera, location.getLatitude(), location.getLongitude());
            MyLocationStyle style = map.myLocationStyle;
            float radius = (float) (location.getAccuracy() / metresPerPixel(camera, location.getLatitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(point.x, point.y, radius, paint);
            if (style.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(style.getStrokeWidth());
                paint.setColor(style.getStrokeColor());
                canvas.drawCircle(point.x, point.y, radius, paint);
            }
            BitmapDescriptor icon = style.getMyLocationIcon();
            Bitmap bitmap = icon == null ? null : icon.getBitmap(getContext());
            if (bitmap != null) {
                canvas.save();
                canvas.rotate(map.myLocationRotateAngle, point.x, point.y);
                canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f, point.y - bitmap.getHeight() / 2f, null);
                canvas.restore();
            }
        }

        for (Marker marker : map.markers) {
            LatLng position = marker.getPosition();
            Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            if (position == null || bitmap == null) {
                continue;
            }
            // anchored at the bottom centre of the icon
            PointF point = toScreen(camera, position.latitude, position.longitude);
            canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f, point.y - bitmap.getHeight(), null);
        }
    }

    /**
     * Camera tilt and bearing are ignored, so the view is always flat and north-up, unlike the
     * SDK's map, which tilts and rotates with the camera.
     */
    private PointF toScreen(CameraPosition camera, double latitude, double longitude) {
        double worldSize = TILE_SIZE * Math.pow(2, camera.zoom);
        double x = worldX(longitude, worldSize) - worldX(camera.target.longitude, worldSize);
        double y = worldY(latitude, worldSize) - worldY(camera.target.latitude, worldSize);
        return new PointF((float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 + y));
    }

    private static double worldX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private static double worldY(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    private static double metresPerPixel(CameraPosition camera, double latitude) {
        return EARTH_CIRCUMFERENCE_M * Math.cos(Math.toRadians(latitude)) / (TILE_SIZE * Math.pow(2, camera.zoom));
    }
}
