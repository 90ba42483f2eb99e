/*
 * Describes a POST to invitation/clear that carries no parameters, so an empty buildParams is all
 * the request needs.
 */
package com.qualeto.android.goddess.model.api.request;

public class ClearInvitationsRequest extends ApiRequest {
    public ClearInvitationsRequest() {
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "invitation/clear";
    }

    @Override
    public void buildParams() {
    }
}
