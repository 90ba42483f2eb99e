// Stand-in for the AMap map SDK's Marker: an icon at a position; the owning map redraws when it changes.
package com.amap.api.maps.model;

public class Marker {

    /** The map the marker is on. */
    public interface Owner {
        void onMarkerChanged(Marker marker);

        void onMarkerRemoved(Marker marker);
    }

    private final Owner owner;
    private final BitmapDescriptor icon;
    private volatile LatLng position;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.icon = options.getIcon();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        owner.onMarkerChanged(this);
    }

    public void showInfoWindow() {
        owner.onMarkerChanged(this);
    }

    public void destroy() {
        owner.onMarkerRemoved(this);
    }
}
