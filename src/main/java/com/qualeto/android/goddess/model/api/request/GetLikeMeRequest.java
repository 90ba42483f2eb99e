/*
 * Describes a GET to user/likeme that is paged by a Long marker sent as pm.
 */
package com.qualeto.android.goddess.model.api.request;

public class GetLikeMeRequest extends ApiRequest {
    private Long pageMarker;

    public GetLikeMeRequest(Long pageMarker) {
        this.pageMarker = pageMarker;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "user/likeme";
    }

    @Override
    public void buildParams() {
        // A null marker leaves pm out altogether, so the constructor accepts null for a request
        // without a marker.
        if (pageMarker != null) {
            putParam("pm", pageMarker);
        }
    }
}
