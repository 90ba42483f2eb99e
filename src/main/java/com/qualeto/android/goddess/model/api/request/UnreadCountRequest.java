/*
 * POST to "unread/count" that carries read cursors: chat message ids joined by commas, plus the
 * system-notification and invitation ids.
 */
package com.qualeto.android.goddess.model.api.request;

import com.google.common.base.Joiner;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.List;

public class UnreadCountRequest extends ApiRequest {
  private List<String> maxReadChatMsgIds;
  private String maxReadSysNotificationId;
  private String maxReadInvitationId;

  public UnreadCountRequest(List<String> maxReadChatMsgIds, String maxReadSysNotificationId,
      String maxReadInvitationId) {
    this.maxReadChatMsgIds = maxReadChatMsgIds;
    this.maxReadSysNotificationId = maxReadSysNotificationId;
    this.maxReadInvitationId = maxReadInvitationId;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "unread/count";
  }

  @Override
  public void buildParams() {
    // The list key is omitted when CommonUtils.isNullOrEmpty returns true; otherwise ["1","2"] is
    // sent as "1,2" under "maxReadChatMsgIds[]".
    if (!CommonUtils.isNullOrEmpty(maxReadChatMsgIds)) {
      putParam("maxReadChatMsgIds[]", Joiner.on(",").join(maxReadChatMsgIds));
    }
    // These two keys are always put, null values included, unlike PreviewsRequest, which gates
    // them on flags.
    putParam("maxReadSysNotificationId", maxReadSysNotificationId);
    putParam("maxReadInvitationId", maxReadInvitationId);
  }
}
