/*
 * GET to "history-system-notifications" that passes maxId as the sole "maxId" parameter; the key
 * is always present and holds null if no maxId was given.
 */
package com.qualeto.android.goddess.model.api.request;

public class HistorySystemNotificationsRequest extends ApiRequest {
  private String maxId;

  public HistorySystemNotificationsRequest(String maxId) {
    this.maxId = maxId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "history-system-notifications";
  }

  @Override
  public void buildParams() {
    putParam("maxId", maxId);
  }
}
