/*
 * GET to "user-calls" with "userId" and "maxId"; both keys are always put, so a null maxId is sent
 * as a null value in the map.
 */
package com.qualeto.android.goddess.model.api.request;

public class UserCallsRequest extends ApiRequest {
  private String userId;
  private String maxId;

  public UserCallsRequest(String userId, String maxId) {
    this.userId = userId;
    this.maxId = maxId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "user-calls";
  }

  @Override
  public void buildParams() {
    putParam("userId", userId);
    putParam("maxId", maxId);
  }
}
