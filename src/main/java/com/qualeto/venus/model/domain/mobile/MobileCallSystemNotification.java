/*
 * System notification tied to a call by callId. The other four values go to the
 * MobileSystemNotification parent, and only callId is stored here.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileCallSystemNotification extends MobileSystemNotification {
  private String callId;

  MobileCallSystemNotification() { }

  public MobileCallSystemNotification(String id, String content, boolean read,
      Date creationTime, String callId) {
    super(id, content, read, creationTime);
    this.callId = callId;
  }

  public String getCallId() {
    return callId;
  }

  @Override
  public String toString() {
    return "MobileCallSystemNotification [callId=" + callId + "]";
  }
}
