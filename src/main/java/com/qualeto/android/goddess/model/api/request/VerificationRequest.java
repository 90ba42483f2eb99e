/*
 * Multipart POST to "verification" with the "video" and "photo" Files and an int "duration" boxed
 * to Integer; the HashMap keeps no insertion order, so the put order does not matter.
 */
package com.qualeto.android.goddess.model.api.request;

import java.io.File;

public class VerificationRequest extends ApiRequest {
  private int duration;
  private File video;
  private File photo;

  public VerificationRequest(int duration, File video, File photo) {
    this.duration = duration;
    this.video = video;
    this.photo = photo;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.MULTIPART_POST;
  }

  @Override
  public String getPath() {
    return "verification";
  }

  @Override
  public void buildParams() {
    putParam("video", video);
    putParam("duration", duration);
    putParam("photo", photo);
  }
}
