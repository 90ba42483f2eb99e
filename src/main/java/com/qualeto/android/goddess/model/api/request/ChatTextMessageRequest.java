/*
 * Plain POST to "chat/message" with "userId", "localId" and the text under "content"; unlike the
 * image and voice variants on the same path, it carries no File and uses POST rather than
 * MULTIPART_POST.
 */
package com.qualeto.android.goddess.model.api.request;

public class ChatTextMessageRequest extends ApiRequest {
  private String userId;
  private String localId;
  private String content;

  public ChatTextMessageRequest(String userId, String localId, String content) {
    this.userId = userId;
    this.localId = localId;
    this.content = content;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "chat/message";
  }

  @Override
  public void buildParams() {
    putParam("userId", userId);
    putParam("localId", localId);
    putParam("content", content);
  }
}
