/*
 * Builds the POST to "previews": four id lists from the constructor go out as comma-joined
 * strings, and setters switch on optional notification sections. Each list key is skipped when
 * CommonUtils.isNullOrEmpty returns true for it. setSysNotificationCursors and
 * setInvitationCursors each turn on their section and supply its two cursors; without the call,
 * that section's keys are left out. Setters must run before getParams, which reads the fields at
 * that moment.
 */
package com.qualeto.android.goddess.model.api.request;

import com.google.common.base.Joiner;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.List;

public class PreviewsRequest extends ApiRequest {
  private List<String> chatIds;
  private List<String> maxDownloadedChatMsgIds;
  private List<String> maxReadChatMsgIds;
  private List<String> goddessCallIds;

  /**
   * These cursor strings are sent only when a cursor setter has set the matching need flag.
   */
  private String maxDownloadedSysNotificationId;
  private String maxReadSysNotificationId;
  private String maxDownloadedInvitationId;
  private String maxReadInvitationId;

  /**
   * All flags start false; the sys-notification and invitation flags are only ever set to true,
   * never reset.
   */
  private boolean needSysNotificationPreview;
  private boolean needInvitationPreview;
  private boolean needGiftNotificationPreview;
  private boolean needCallNotificationPreview;

  public PreviewsRequest(List<String> chatIds, List<String> maxDownloadedChatMsgIds,
      List<String> maxReadChatMsgIds, List<String> goddessCallIds) {
    this.chatIds = chatIds;
    this.maxDownloadedChatMsgIds = maxDownloadedChatMsgIds;
    this.goddessCallIds = goddessCallIds;
    this.maxReadChatMsgIds = maxReadChatMsgIds;
  }

  public void setSysNotificationCursors(String maxDownloadedId, String maxReadId) {
    this.maxDownloadedSysNotificationId = maxDownloadedId;
    this.maxReadSysNotificationId = maxReadId;
    this.needSysNotificationPreview = true;
  }

  public void setInvitationCursors(String maxDownloadedId, String maxReadId) {
    this.maxDownloadedInvitationId = maxDownloadedId;
    this.maxReadInvitationId = maxReadId;
    this.needInvitationPreview = true;
  }

  /**
   * Sets needCallNotificationPreview, which is sent on every request as true or false.
   */
  public void setReadCallNotifications(boolean needPreview) {
    this.needCallNotificationPreview = needPreview;
  }

  public void setNeedGiftNotificationPreview(boolean needPreview) {
    this.needGiftNotificationPreview = needPreview;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "previews";
  }

  @Override
  public void buildParams() {
    if (!CommonUtils.isNullOrEmpty(chatIds)) {
      // Guava's Joiner builds one string, so ["a","b"] becomes "a,b" under the key "chatIds[]"; a
      // null element makes join throw.
      putParam("chatIds[]", Joiner.on(",").join(chatIds));
    }
    if (!CommonUtils.isNullOrEmpty(maxDownloadedChatMsgIds)) {
      putParam("maxDownloadedChatMsgIds[]", Joiner.on(",").join(maxDownloadedChatMsgIds));
    }
    if (!CommonUtils.isNullOrEmpty(maxReadChatMsgIds)) {
      putParam("maxReadChatMsgIds[]", Joiner.on(",").join(maxReadChatMsgIds));
    }
    if (!CommonUtils.isNullOrEmpty(goddessCallIds)) {
      putParam("goddessCallIds[]", Joiner.on(",").join(goddessCallIds));
    }
    // The flag and both cursors go out together; a null cursor still adds its key with a null
    // value.
    if (needSysNotificationPreview) {
      putParam("needSysNotificationPreview", needSysNotificationPreview);
      putParam("maxDownloadedSysNotificationId", maxDownloadedSysNotificationId);
      putParam("maxReadSysNotificationId", maxReadSysNotificationId);
    }
    if (needInvitationPreview) {
      putParam("needInvitationPreview", needInvitationPreview);
      putParam("maxDownloadedInvitationId", maxDownloadedInvitationId);
      putParam("maxReadInvitationId", maxReadInvitationId);
    }

    if (needGiftNotificationPreview) {
      putParam("needGiftNotificationPreview", needGiftNotificationPreview);
    }

    // Sent unconditionally, unlike the other flags, so false is sent explicitly.
    putParam("needCallNotificationPreview", needCallNotificationPreview);
  }
}
