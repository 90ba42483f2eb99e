/*
 * POST to "user/report" that sends "userId" and "reason"; unlike the block and unlike requests, it
 * keys the user id as "userId" rather than "uid".
 */
package com.qualeto.android.goddess.model.api.request;

public class ReportUserRequest extends ApiRequest {
  private String userId;
  private String reason;

  public ReportUserRequest(String userId, String reason) {
    this.userId = userId;
    this.reason = reason;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "user/report";
  }

  @Override
  public void buildParams() {
    putParam("userId", userId);
    putParam("reason", reason);
  }
}
