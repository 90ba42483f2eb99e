/*
 * POST to "reset-pwd" that sends the constructor's phone number as "pno", the code as "code" and
 * the new password as "pwd".
 */
package com.qualeto.android.goddess.model.api.request;

import com.qualeto.android.info.Device;

public class ResetPasswordRequest extends ApiRequest {
  private String phoneNumber;
  private String code;
  private String password;


  public ResetPasswordRequest(String phoneNumber, String code, String password) {
    this.phoneNumber = phoneNumber;
    this.code = code;
    this.password = password;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "reset-pwd";
  }

  @Override
  public void buildParams() {
    putParam("pno", phoneNumber);
    putParam("code", code);
    putParam("pwd", password);
    // The device id is not stored; Device.getDeviceId() is called again each time getParams builds
    // the map.
    putParam("deviceId", Device.getDeviceId());
  }
}
