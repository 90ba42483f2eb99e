/*
 * GET to "all-previews" with no parameters, so getParams always returns an empty map.
 */
package com.qualeto.android.goddess.model.api.request;

public class AllPreviewsRequest extends ApiRequest {
  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "all-previews";
  }

  @Override
  public void buildParams() {
  }
}
