/*
 * POST to "alipay/pay" that sends the product id passed to the constructor as "productId", the
 * request's only parameter.
 */
package com.qualeto.android.goddess.model.api.request;

public class AlipayPayRequest extends ApiRequest {
  private String productId;

  public AlipayPayRequest(String productId) {
    this.productId = productId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "alipay/pay";
  }

  @Override
  public void buildParams() {
    putParam("productId", productId);
  }
}
