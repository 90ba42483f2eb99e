/*
 * POST to "user/unblock", the counterpart path of BlockUserRequest, that sends the user id under
 * the same "uid" key.
 */
package com.qualeto.android.goddess.model.api.request;

public class UnblockUserRequest extends ApiRequest {
  private String userId;

  public UnblockUserRequest(String userId) {
    this.userId = userId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "user/unblock";
  }

  @Override
  public void buildParams() {
    putParam("uid", userId);
  }
}
