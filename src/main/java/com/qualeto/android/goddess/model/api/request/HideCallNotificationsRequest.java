/*
 * Describes a POST to call/notifications/hide with no parameters, so the path alone names the
 * action.
 */
package com.qualeto.android.goddess.model.api.request;

public class HideCallNotificationsRequest extends ApiRequest {

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "call/notifications/hide";
    }

    @Override
    public void buildParams() {

    }
}
