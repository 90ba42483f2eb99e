/*
 * Describes a POST to friend/add that sends the target user's id under the short key uid, the same
 * key LikeUserRequest uses.
 */
package com.qualeto.android.goddess.model.api.request;

public class AddFriendRequest extends ApiRequest {

    private String userId;

    public AddFriendRequest(String userId) {
        this.userId = userId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "friend/add";
    }

    @Override
    public void buildParams() {
        putParam("uid", userId);
    }
}
