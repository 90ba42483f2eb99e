/*
 * Chat preview pairing a MobileChat with a list of its latest messages and an allData flag.
 * unreadCount and recentTime go to the MobilePreview parent.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;
import java.util.List;

public class MobileChatPreview extends MobilePreview {
  private MobileChat chat;
  private List<MobileChatMessage> latestMessages;
  private boolean allData;

  MobileChatPreview() {
  }

  public MobileChatPreview(MobileChat chat, long unreadCount, List<MobileChatMessage> latestMessages,
      boolean allData, Date recentTime) {
    super(unreadCount, recentTime);
    this.chat = chat;
    // The list reference is stored as given, so later changes to the caller's list show through
    // getLatestMessages.
    this.latestMessages = latestMessages;
    this.allData = allData;
  }

  public MobileChat getChat() {
    return chat;
  }

  public List<MobileChatMessage> getLatestMessages() {
    return latestMessages;
  }

  public boolean isAllData() {
    return allData;
  }

  @Override
  public String toString() {
    return "MobileChatPreview [chat=" + chat + ", latestMessages=" + latestMessages + ", allData="
        + allData + "]";
  }
}
