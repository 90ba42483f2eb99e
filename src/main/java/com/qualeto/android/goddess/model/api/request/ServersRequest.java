/*
 * GET to "servers" that sends no parameters, as buildParams adds nothing.
 */
package com.qualeto.android.goddess.model.api.request;

public class ServersRequest extends ApiRequest {
  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "servers";
  }

  @Override
  public void buildParams() {
    
  }
}
