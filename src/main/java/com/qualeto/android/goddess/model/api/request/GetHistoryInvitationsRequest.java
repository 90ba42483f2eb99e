/*
 * Describes a GET to history-invitations that puts maxId even when it is null, whereas
 * GetGiftNotificationsRequest skips a null maxId.
 */
package com.qualeto.android.goddess.model.api.request;

public class GetHistoryInvitationsRequest extends ApiRequest {

    private String maxId;

    public GetHistoryInvitationsRequest(String maxId) {
        this.maxId = maxId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "history-invitations";
    }

    @Override
    public void buildParams() {
        putParam("maxId", maxId);
    }
}
