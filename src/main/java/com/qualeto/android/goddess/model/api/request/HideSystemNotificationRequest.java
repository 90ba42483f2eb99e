/*
 * Describes a parameterless POST to system-notification/hide; like the other hide requests without
 * fields, its buildParams is empty.
 */
package com.qualeto.android.goddess.model.api.request;

public class HideSystemNotificationRequest extends ApiRequest {
    public HideSystemNotificationRequest() {
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "system-notification/hide";
    }

    @Override
    public void buildParams() {}
}
