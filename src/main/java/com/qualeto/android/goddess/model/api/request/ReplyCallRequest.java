/*
 * Describes a POST to call/reply that carries the call id, the reply content and an optional
 * earnest money amount.
 */
package com.qualeto.android.goddess.model.api.request;

public class ReplyCallRequest extends ApiRequest {
    private String callId;
    private String content;
    private int earnestMoneyAmount;

    public ReplyCallRequest(String callId, String content, int earnestMoneyAmount) {
        this.callId = callId;
        this.content = content;
        this.earnestMoneyAmount = earnestMoneyAmount;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "call/reply";
    }

    @Override
    public void buildParams() {
        putParam("callId", callId);
        putParam("content", content);
        // The amount is sent only when it is positive: 0 or a negative value leaves the parameter
        // out, so 0 means no amount.
        if (earnestMoneyAmount > 0) {
            putParam("earnestMoneyAmount", earnestMoneyAmount);
        }
    }
}
