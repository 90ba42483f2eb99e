/*
 * Describes a parameterless POST to invitation/hide; no invitation id is sent, only the path.
 */
package com.qualeto.android.goddess.model.api.request;

public class HideInvitationRequest extends ApiRequest {
    public HideInvitationRequest() {
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "invitation/hide";
    }

    @Override
    public void buildParams() {
    }
}
