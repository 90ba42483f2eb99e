/*
 * Describes a GET to my-gifts.
 */
package com.qualeto.android.goddess.model.api.request;

public class GetMyGiftsRequest extends ApiRequest {

    private String maxTime;

    public GetMyGiftsRequest(String maxTime) {
        this.maxTime = maxTime;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "my-gifts";
    }

    @Override
    public void buildParams() {
        // This maxTime is a String, unlike the Long in the charm and intimacy requests, and a null
        // value leaves the parameter out.
        if (maxTime != null) {
            putParam("maxTime", maxTime);
        }
    }
}
