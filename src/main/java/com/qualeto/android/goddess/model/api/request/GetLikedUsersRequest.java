package com.qualeto.android.goddess.model.api.request;

/**
 * Parameterless GET of the user/liked path.
 */
public class GetLikedUsersRequest extends ApiRequest {

    public GetLikedUsersRequest() {
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "user/liked";
    }

    @Override
    public void buildParams() {
    }
}
