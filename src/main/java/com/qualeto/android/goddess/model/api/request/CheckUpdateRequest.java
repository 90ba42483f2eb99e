/*
 * GET to "android/update/check"; the version is sent as "v" only when it is non-null, so a null
 * version gives an empty parameter map.
 */
package com.qualeto.android.goddess.model.api.request;

public class CheckUpdateRequest extends ApiRequest {
  private String version;

  public CheckUpdateRequest(String version) {
    this.version = version;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "android/update/check";
  }

  @Override
  public void buildParams() {
    if (version != null) {
      putParam("v", version);
    }
  }
}
