/*
 * POST to "wechat/pay/status" that sends the prepayId given at construction as the single
 * "prepayId" parameter.
 */
package com.qualeto.android.goddess.model.api.request;

public class WechatPayStatusRequest extends ApiRequest {
  private String prepayId;

  public WechatPayStatusRequest(String prepayId) {
    this.prepayId = prepayId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "wechat/pay/status";
  }

  @Override
  public void buildParams() {
    putParam("prepayId", prepayId);
  }
}
