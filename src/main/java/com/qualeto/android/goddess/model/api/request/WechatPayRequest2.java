/*
 * POST to "wechat/pay" that sends the constructor's product id as "productId", the same key
 * AlipayPayRequest uses for its payment path.
 */
package com.qualeto.android.goddess.model.api.request;

public class WechatPayRequest2 extends ApiRequest {
  private String productId;

  public WechatPayRequest2(String productId) {
    this.productId = productId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "wechat/pay";
  }

  @Override
  public void buildParams() {
    putParam("productId", productId);
  }
}
