/*
 * Describes a POST to user/like that sends the target user's id under the short key uid, as
 * AddFriendRequest does.
 */
package com.qualeto.android.goddess.model.api.request;

public class LikeUserRequest extends ApiRequest {
    private String userId;

    public LikeUserRequest(String userId) {
        this.userId = userId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "user/like";
    }

    @Override
    public void buildParams() {
        putParam("uid", userId);
    }
}
