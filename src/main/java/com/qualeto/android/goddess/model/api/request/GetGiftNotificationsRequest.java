/*
 * Describes a GET to gift/notifications with an optional maxId.
 */
package com.qualeto.android.goddess.model.api.request;

public class GetGiftNotificationsRequest extends ApiRequest {
    private String maxId;

    public GetGiftNotificationsRequest(String maxId) {
        this.maxId = maxId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "gift/notifications";
    }

    @Override
    public void buildParams() {
        // A null maxId leaves the key out entirely rather than sending it, so passing null builds
        // the request without a maxId.
        if (maxId != null) {
            putParam("maxId", maxId);
        }
    }
}
