/*
 * Multipart POST to "album" that carries one File under the key "file"; the File object itself is
 * placed in the parameter map.
 */
package com.qualeto.android.goddess.model.api.request;

import java.io.File;

public class AlbumUploadRequest extends ApiRequest {
  private File file;

  public AlbumUploadRequest(File file) {
    this.file = file;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.MULTIPART_POST;
  }

  @Override
  public String getPath() {
    return "album";
  }

  @Override
  public void buildParams() {
    putParam("file", file);
  }
}
