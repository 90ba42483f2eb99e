/*
 * Describes a GET to goddess filtered by cityId and paged with a Long marker sent as pm; both are
 * put without the null check that GetLikeMeRequest applies to pm.
 */
package com.qualeto.android.goddess.model.api.request;

public class GetGoddessRequest extends ApiRequest {
    private String cityId;
    private Long pageMarker;

    public GetGoddessRequest(String cityId, Long pageMarker) {
        this.cityId = cityId;
        this.pageMarker = pageMarker;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "goddess";
    }

    @Override
    public void buildParams() {
        putParam("cityId", cityId);
        putParam("pm", pageMarker);
    }
}
