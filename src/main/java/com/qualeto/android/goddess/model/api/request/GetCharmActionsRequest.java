/*
 * Describes a GET to charm/actions that sends the caller's Long maxTime under the same name, with
 * no null check before putParam.
 */
package com.qualeto.android.goddess.model.api.request;

public class GetCharmActionsRequest extends ApiRequest {
    private Long maxTime;

    public GetCharmActionsRequest(Long maxTime) {
        this.maxTime = maxTime;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "charm/actions";
    }

    @Override
    public void buildParams() {
        putParam("maxTime", maxTime);
    }
}
