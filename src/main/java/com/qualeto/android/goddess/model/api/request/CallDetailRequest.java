/*
 * GET to "call/detail" that passes the constructor's call id as the "callId" parameter each time
 * getParams runs.
 */
package com.qualeto.android.goddess.model.api.request;

public class CallDetailRequest extends ApiRequest {
  private String callId;

  public CallDetailRequest(String callId) {
    this.callId = callId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "call/detail";
  }

  @Override
  public void buildParams() {
    putParam("callId", callId);
  }
}
