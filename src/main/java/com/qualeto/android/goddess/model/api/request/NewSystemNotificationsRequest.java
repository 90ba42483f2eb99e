/*
 * GET to "new-system-notifications" that always puts "preview", "maxDownloadedId" and "maxReadId";
 * the boolean preview is boxed to a Boolean and is never null, while either id string may be a
 * null value in the map.
 */
package com.qualeto.android.goddess.model.api.request;

public class NewSystemNotificationsRequest extends ApiRequest {
  private boolean preview;
  private String maxDownloadedId;
  private String maxReadId;

  public NewSystemNotificationsRequest(boolean preview, String maxDownloadedId,
      String maxReadId) {
    this.preview = preview;
    this.maxDownloadedId = maxDownloadedId;
    this.maxReadId = maxReadId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.GET;
  }

  @Override
  public String getPath() {
    return "new-system-notifications";
  }

  @Override
  public void buildParams() {
    putParam("preview", preview);
    putParam("maxDownloadedId", maxDownloadedId);
    putParam("maxReadId", maxReadId);
  }
}
