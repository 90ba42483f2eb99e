/*
 * Describes a GET to intimacy/actions for one user, sending userId and a Long maxTime as
 * GetCharmActionsRequest does, both without null checks.
 */
package com.qualeto.android.goddess.model.api.request;

public class GetIntimacyActionsRequest extends ApiRequest {

    private String userId;
    private Long maxTime;

    public GetIntimacyActionsRequest(String userId, Long maxTime) {
        this.userId = userId;
        this.maxTime = maxTime;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "intimacy/actions";
    }

    @Override
    public void buildParams() {
        putParam("userId", userId);
        putParam("maxTime", maxTime);
    }
}
