/*
 * Multipart POST to "image/upload" that places the image File under the key "image" as the
 * request's single parameter.
 */
package com.qualeto.android.goddess.model.api.request;

import java.io.File;

public class UploadImageRequest extends ApiRequest {
  private File image;

  public UploadImageRequest(File image) {
    this.image = image;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.MULTIPART_POST;
  }

  @Override
  public String getPath() {
    return "image/upload";
  }

  @Override
  public void buildParams() {
    putParam("image", this.image);
  }
}
