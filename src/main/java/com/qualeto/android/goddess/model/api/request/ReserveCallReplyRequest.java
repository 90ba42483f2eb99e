/*
 * Describes a POST to call/reply/reserve whose only parameter is the call id given to the
 * constructor, which is always sent as it is.
 */
package com.qualeto.android.goddess.model.api.request;

public class ReserveCallReplyRequest extends ApiRequest {
    private String callId;

    public ReserveCallReplyRequest(String callId) {
        this.callId = callId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "call/reply/reserve";
    }

    @Override
    public void buildParams() {
        putParam("callId", callId);
    }
}
