/*
 * POST to "user/unlike" that sends the given user id under "uid" as the request's one parameter.
 */
package com.qualeto.android.goddess.model.api.request;

public class UnlikeUserRequest extends ApiRequest {
  private String userId;

  public UnlikeUserRequest(String userId) {
    this.userId = userId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "user/unlike";
  }

  @Override
  public void buildParams() {
    putParam("uid", userId);
  }
}
