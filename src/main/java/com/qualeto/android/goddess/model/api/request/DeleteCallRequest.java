/*
 * POST to "call/delete" that sends the constructor's call id as "callId", its sole parameter,
 * rebuilt on every getParams call.
 */
package com.qualeto.android.goddess.model.api.request;

public class DeleteCallRequest extends ApiRequest {
  private String callId;

  public DeleteCallRequest(String callId) {
    this.callId = callId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "call/delete";
  }

  @Override
  public void buildParams() {
    putParam("callId", callId);
  }
}
