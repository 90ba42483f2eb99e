/*
 * GET to "user/visitme"; "pm" is added only when pageMark is non-null, so a null pageMark gives an
 * empty parameter map.
 */
package com.qualeto.android.goddess.model.api.request;

public class VisitMeRequest extends ApiRequest {
  private Long pageMark;

  public VisitMeRequest(Long pageMark) {
    this.pageMark = pageMark;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "user/visitme";
  }

  @Override
  public void buildParams() {
    if (pageMark != null) {
      putParam("pm", pageMark);
    }
  }
}
