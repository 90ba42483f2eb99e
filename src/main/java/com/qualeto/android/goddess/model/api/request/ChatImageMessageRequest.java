/*
 * Multipart POST to "chat/message" with "userId", "localId" and the image File under "image"; the
 * text and voice requests post to the same path, with "content", or with "voice" and "duration",
 * in place of "image".
 */
package com.qualeto.android.goddess.model.api.request;

import java.io.File;

public class ChatImageMessageRequest extends ApiRequest {
  private String userId;
  private String localId;
  private File image;

  public ChatImageMessageRequest(String userId, String localId, File image) {
    this.userId = userId;
    this.localId = localId;
    this.image = image;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.MULTIPART_POST;
  }

  @Override
  public String getPath() {
    return "chat/message";
  }

  @Override
  public void buildParams() {
    putParam("userId", userId);
    putParam("localId", localId);
    putParam("image", image);
  }
}
