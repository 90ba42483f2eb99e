/*
 * Describes a parameterless POST to gift/notifications/clear; buildParams adds nothing, so the
 * path alone identifies the action.
 */
package com.qualeto.android.goddess.model.api.request;

public class ClearGiftNotificationsRequest extends ApiRequest {

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "gift/notifications/clear";
    }

    @Override
    public void buildParams() {
    }
}
