/*
 * POST to "android/push/sync" that sends the client id given at construction as the single
 * "clientId" parameter.
 */
package com.qualeto.android.goddess.model.api.request;

public class PushSyncRequest extends ApiRequest {
  private String clientId;

  public PushSyncRequest(String clientId) {
    this.clientId = clientId;
  }


  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "android/push/sync";
  }

  @Override
  public void buildParams() {
    putParam("clientId", clientId);
  }
}
