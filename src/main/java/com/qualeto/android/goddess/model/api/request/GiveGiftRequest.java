/*
 * Describes a POST to gift/give that sends the chosen gift item's id as giftItemId and the
 * recipient as userId; the constructor takes the item id first.
 */
package com.qualeto.android.goddess.model.api.request;

public class GiveGiftRequest extends ApiRequest {

    private String giftItemId;
    private String userId;

    public GiveGiftRequest(String giftItemId, String userId) {
        this.giftItemId = giftItemId;
        this.userId = userId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "gift/give";
    }

    @Override
    public void buildParams() {
        putParam("giftItemId", giftItemId);
        putParam("userId", userId);
    }
}
