/*
 * GET to "user-gifts" that sends the user id under "userId" rather than "uid" as its only
 * parameter.
 */
package com.qualeto.android.goddess.model.api.request;

public class UserGiftsRequest extends ApiRequest {
  private String userId;

  public UserGiftsRequest(String userId) {
    this.userId = userId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "user-gifts";
  }

  @Override
  public void buildParams() {
    putParam("userId", userId);
  }
}
