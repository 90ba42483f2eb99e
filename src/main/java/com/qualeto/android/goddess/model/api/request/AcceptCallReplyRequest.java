/*
 * POST to "call/reply/accept" that sends the reply id given at construction as the "replyId"
 * parameter, which is rebuilt on every getParams call.
 */
package com.qualeto.android.goddess.model.api.request;

public class AcceptCallReplyRequest extends ApiRequest {
  private String replyId;

  public AcceptCallReplyRequest(String replyId) {
    this.replyId = replyId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "call/reply/accept";
  }

  @Override
  public void buildParams() {
    putParam("replyId", replyId);
  }
}
