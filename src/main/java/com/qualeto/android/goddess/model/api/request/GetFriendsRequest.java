/*
 * Describes a parameterless GET to friend, the read counterpart of the POST that AddFriendRequest
 * sends to friend/add.
 */
package com.qualeto.android.goddess.model.api.request;

public class GetFriendsRequest extends ApiRequest {

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "friend";
    }

    @Override
    public void buildParams() {
    }
}
