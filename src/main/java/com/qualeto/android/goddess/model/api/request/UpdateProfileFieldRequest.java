/*
 * Multipart POST to "user/profile/update" with exactly one parameter, whose key is the caller's
 * fieldName and whose value is fieldValue, an Object of any type.
 */
package com.qualeto.android.goddess.model.api.request;

public class UpdateProfileFieldRequest extends ApiRequest {
  private String fieldName;
  private Object fieldValue;

  public UpdateProfileFieldRequest(String fieldName, Object fieldValue) {
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.MULTIPART_POST;
  }

  @Override
  public String getPath() {
    return "user/profile/update";
  }

  @Override
  public void buildParams() {
    putParam(fieldName, fieldValue);
  }
}
