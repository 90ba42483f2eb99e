/*
 * Describes an API call that accepts a gift: a POST to the relative path gift/accept carrying the
 * gift id as the parameter giftId.
 */
package com.qualeto.android.goddess.model.api.request;

public class AcceptGiftRequest extends ApiRequest {
    String giftId;

    public AcceptGiftRequest(String giftId) {
        this.giftId = giftId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "gift/accept";
    }

    @Override
    public void buildParams() {
        putParam("giftId", giftId);
    }
}
