/*
 * Sends a position through a GET to location, with longitude before latitude in both the
 * constructor and the parameters.
 */
package com.qualeto.android.goddess.model.api.request;

public class UpdateLocationRequest extends ApiRequest {

    private double lon;
    private double lat;

    public UpdateLocationRequest(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "location";
    }

    @Override
    public void buildParams() {
        // Primitive doubles can't be null, so both keys are put on every request.
        putParam("lon", lon);
        putParam("lat", lat);
    }
}
