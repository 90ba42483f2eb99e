/*
 * GET to "user" with no parameters; buildParams leaves the map empty.
 */
package com.qualeto.android.goddess.model.api.request;

public class UserRequest extends ApiRequest {
  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "user";
  }

  @Override
  public void buildParams() {
  }
}
