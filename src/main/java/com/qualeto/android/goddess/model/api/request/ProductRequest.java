/*
 * GET to "product" with no parameters; buildParams leaves the map empty.
 */
package com.qualeto.android.goddess.model.api.request;

public class ProductRequest extends ApiRequest {
  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "product";
  }

  @Override
  public void buildParams() {
  }
}
