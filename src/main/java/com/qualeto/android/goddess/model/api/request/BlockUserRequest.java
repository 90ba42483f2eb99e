/*
 * POST to "user/block" that sends the target user id under the key "uid", not "userId", as its one
 * parameter.
 */
package com.qualeto.android.goddess.model.api.request;

public class BlockUserRequest extends ApiRequest {
  private String userId;

  public BlockUserRequest(String userId) {
    this.userId = userId;
  }
  
  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "user/block";
  }

  @Override
  public void buildParams() {
    putParam("uid", userId);
  }
}
