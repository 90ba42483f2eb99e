/*
 * POST to "call/notifications/clear" with no parameters; the path alone selects the action.
 */
package com.qualeto.android.goddess.model.api.request;

public class ClearCallNotificationsRequest extends ApiRequest {
  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "call/notifications/clear";
  }

  @Override
  public void buildParams() {

  }
}
