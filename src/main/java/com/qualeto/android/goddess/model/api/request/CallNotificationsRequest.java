/*
 * GET to "call/notifications" with a single "maxId" parameter; the key is put even when maxId is
 * null.
 */
package com.qualeto.android.goddess.model.api.request;

public class CallNotificationsRequest extends ApiRequest {
  private String maxId;

  public CallNotificationsRequest(String maxId) {
    this.maxId = maxId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "call/notifications";
  }

  @Override
  public void buildParams() {
    putParam("maxId", maxId);
  }
}
