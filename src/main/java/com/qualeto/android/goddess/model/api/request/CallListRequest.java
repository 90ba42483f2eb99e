/*
 * Describes a GET request to the calls path that carries a city id and a maxId, both fixed by the
 * constructor and added by buildParams.
 */
package com.qualeto.android.goddess.model.api.request;

public class CallListRequest extends ApiRequest {
    private String maxId;
    private String cityId;

    /**
     * Arguments come in the order city id, then maxId, which is the reverse of the field order and
     * the parameter order.
     */
    public CallListRequest(String cityId, String maxId) {
        this.maxId = maxId;
        this.cityId = cityId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "calls";
    }

    @Override
    public void buildParams() {
        putParam("maxId", maxId);
        putParam("cityId", cityId);
    }
}
