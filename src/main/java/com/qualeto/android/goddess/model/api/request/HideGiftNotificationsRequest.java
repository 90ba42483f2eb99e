/*
 * Describes a parameterless POST to gift/notifications/hide, the sibling of the request that posts
 * to gift/notifications/clear.
 */
package com.qualeto.android.goddess.model.api.request;

public class HideGiftNotificationsRequest extends ApiRequest {
    public HideGiftNotificationsRequest() {
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "gift/notifications/hide";
    }

    @Override
    public void buildParams() {
    }
}
