package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

/**
 * Preview of the replies to one of the user's calls; lastReply is the newest reply's text.
 */
public class MobileGoddessCallReplyPreview extends MobilePreview {
  private MobileGoddessCall call;
  private String lastReply;

  MobileGoddessCallReplyPreview() { }

  public MobileGoddessCallReplyPreview(MobileGoddessCall call, String lastReply, long unreadCount,
      Date orderTime) {
    super(unreadCount, orderTime);
    this.call = call;
    this.lastReply = lastReply;
  }

  public MobileGoddessCall getCall() {
    return call;
  }

  public String getLastReply() {
    return lastReply;
  }
}
