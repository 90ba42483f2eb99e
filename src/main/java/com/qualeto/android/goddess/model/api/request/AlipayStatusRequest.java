/*
 * POST to "alipay/status" that forwards the payResult string unchanged as the single "payResult"
 * parameter; a null value is still stored under that key.
 */
package com.qualeto.android.goddess.model.api.request;

public class AlipayStatusRequest extends ApiRequest {
  private String payResult;

  public AlipayStatusRequest(String payResult) {
    this.payResult = payResult;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "alipay/status";
  }

  @Override
  public void buildParams() {
    putParam("payResult", payResult);
  }
}
