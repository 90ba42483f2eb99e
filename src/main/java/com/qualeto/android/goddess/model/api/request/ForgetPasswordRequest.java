/*
 * POST to "forget-pwd" that sends phoneNumber as "pno" along with "code"; the fields are public,
 * so changes made after construction show up in the next getParams call.
 */
package com.qualeto.android.goddess.model.api.request;

public class ForgetPasswordRequest extends ApiRequest {
  public String phoneNumber;
  public String code;


  public ForgetPasswordRequest(String phoneNumber, String code) {
    this.phoneNumber = phoneNumber;
    this.code = code;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "forget-pwd";
  }

  @Override
  public void buildParams() {
    putParam("pno", phoneNumber);
    putParam("code", code);

  }
}
