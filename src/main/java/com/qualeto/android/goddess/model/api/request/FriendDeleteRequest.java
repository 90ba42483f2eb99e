/*
 * POST to "friend/delete" that sends the given user id under the key "uid" as its only parameter.
 */
package com.qualeto.android.goddess.model.api.request;

public class FriendDeleteRequest extends ApiRequest {
  private String userId;

  public FriendDeleteRequest(String userId) {
    this.userId = userId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "friend/delete";
  }

  @Override
  public void buildParams() {
    putParam("uid", userId);
  }
}
