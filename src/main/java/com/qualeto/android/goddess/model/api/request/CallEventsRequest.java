/*
 * GET to "call/events" that sends "callId" and "minId"; both keys are always put, so a null minId
 * still appears in the map with a null value.
 */
package com.qualeto.android.goddess.model.api.request;

public class CallEventsRequest extends ApiRequest {
  private String callId;
  private String minId;

  public CallEventsRequest(String callId, String minId) {
    this.callId = callId;
    this.minId = minId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "call/events";
  }

  @Override
  public void buildParams() {
    putParam("callId", callId);
    putParam("minId", minId);
  }
}
