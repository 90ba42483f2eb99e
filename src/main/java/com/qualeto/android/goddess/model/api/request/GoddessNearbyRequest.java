/*
 * GET to "goddess/nearby" that pages by "pm"; unlike VisitMeRequest, it puts the key even when
 * pageMark is null.
 */
package com.qualeto.android.goddess.model.api.request;

public class GoddessNearbyRequest extends ApiRequest {
  private Long pageMark;

  public GoddessNearbyRequest(Long pageMark) {
    this.pageMark = pageMark;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "goddess/nearby";
  }

  @Override
  public void buildParams() {
    putParam("pm", pageMark);
  }
}
