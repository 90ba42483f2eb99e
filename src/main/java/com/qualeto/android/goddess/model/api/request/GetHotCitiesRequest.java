/*
 * Describes a parameterless GET to location/hot/cities; only the path is needed to build it.
 */
package com.qualeto.android.goddess.model.api.request;

public class GetHotCitiesRequest extends ApiRequest {

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "location/hot/cities";
    }

    @Override
    public void buildParams() {
    }
}
