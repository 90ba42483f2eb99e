/*
 * POST to "register" that sends four keys: the phone number as "pno", the password as "pwd", plus
 * "code" and "deviceId". Unlike ResetPasswordRequest and VerifyCodeRequest, it takes the device id
 * from the caller rather than from Device.getDeviceId().
 */
package com.qualeto.android.goddess.model.api.request;

public class RegisterRequest extends ApiRequest {
  private String phoneNumber;
  private String password;
  private String code;
  private String deviceId;


  public RegisterRequest(String phoneNumber, String password, String code, String deviceId) {
    this.phoneNumber = phoneNumber;
    this.password = password;
    this.code = code;
    this.deviceId = deviceId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "register";
  }

  @Override
  public void buildParams() {
    putParam("pno", phoneNumber);
    putParam("pwd", password);
    putParam("code", code);
    putParam("deviceId", deviceId);
  }
}
