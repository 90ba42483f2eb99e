/*
 * GET to "verify/code" that sends the phone number as "pno" and a device id fetched from
 * Device.getDeviceId() whenever getParams rebuilds the map.
 */
package com.qualeto.android.goddess.model.api.request;

import com.qualeto.android.info.Device;

public class VerifyCodeRequest extends ApiRequest {
  private String phoneNumber;

  public VerifyCodeRequest(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "verify/code";
  }

  @Override
  public void buildParams() {
    putParam("deviceId", Device.getDeviceId());
    putParam("pno", phoneNumber);
  }
}
