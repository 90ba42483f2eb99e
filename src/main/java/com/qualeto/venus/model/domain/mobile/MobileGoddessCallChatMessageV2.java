/*
 * Call chat message that stores only callId beyond the fields passed to MobileUserChatMessage.
 * equals and hashCode add callId on top of the parent's versions.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileGoddessCallChatMessageV2 extends MobileUserChatMessage {
  private String callId;

  MobileGoddessCallChatMessageV2() { }

  public MobileGoddessCallChatMessageV2(String id, Date time, boolean isFromFriend,
      String senderId, String callId) {
    super(id, time, isFromFriend, senderId);
    this.callId = callId;
  }

  public String getCallId() {
    return callId;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    // A null callId adds 0, giving 31 times the parent hash.
    result = prime * result + ((callId == null) ? 0 : callId.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    
    if (!super.equals(obj))
      return false;
    
    // Unlike the getClass test in MobileGoddessCallChatMessage, this uses instanceof, so a
    // subclass instance passes this check and is compared on callId.
    if (!(obj instanceof MobileGoddessCallChatMessageV2))
      return false;
    
    MobileGoddessCallChatMessageV2 other = (MobileGoddessCallChatMessageV2) obj;
    if (callId == null) {
      if (other.callId != null)
        return false;
      
    } else if (!callId.equals(other.callId))
      return false;
    
    return true;
  }

  @Override
  public String toString() {
    return "MobileGoddessCallChatMessageV2 [callId=" + callId + "]";
  }
}
