/*
 * GET to "user/detail" that sends the user id under the key "uid", the same key the block and
 * friend requests use.
 */
package com.qualeto.android.goddess.model.api.request;

public class UserDetailRequest extends ApiRequest {
  private String userId;

  public UserDetailRequest(String userId) {
    this.userId = userId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "user/detail";
  }

  @Override
  public void buildParams() {
    putParam("uid", userId);
  }
}
