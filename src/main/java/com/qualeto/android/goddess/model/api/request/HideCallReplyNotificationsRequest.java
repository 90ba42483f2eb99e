/*
 * Describes a POST to call/reply/notifications/hide for one call, sending its id as callId, unlike
 * the gift and invitation hide requests, which carry no parameters.
 */
package com.qualeto.android.goddess.model.api.request;

public class HideCallReplyNotificationsRequest extends ApiRequest {

    private String callId;

    public HideCallReplyNotificationsRequest(String callId) {
        this.callId = callId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "call/reply/notifications/hide";
    }

    @Override
    public void buildParams() {
        putParam("callId", callId);
    }
}
