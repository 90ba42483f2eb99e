/*
 * Multipart POST to "chat/message" that carries "userId", "localId", the voice File under "voice",
 * and "duration"; duration is a primitive long, so autoboxing stores a Long in the map and that
 * key never holds null.
 */
package com.qualeto.android.goddess.model.api.request;

import java.io.File;

public class ChatVoiceMessageRequest extends ApiRequest {
  private String userId;
  private String localId;
  private File voice;
  private long duration;

  public ChatVoiceMessageRequest(String userId, String localId, File voice, long duration) {
    this.userId = userId;
    this.localId = localId;
    this.voice = voice;
    this.duration = duration;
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
    putParam("voice", voice);
    putParam("duration", duration);
  }
}
