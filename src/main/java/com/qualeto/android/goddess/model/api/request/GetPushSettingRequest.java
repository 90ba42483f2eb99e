/*
 * GET to "push/setting" without parameters; UpdatePushSettingRequest posts to the same path.
 */
package com.qualeto.android.goddess.model.api.request;

public class GetPushSettingRequest extends ApiRequest {
  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "push/setting";
  }

  @Override
  public void buildParams() {
    
  }
}
