/*
 * Chat message tied to a call by callId, carrying text content and an optional image; the shared
 * message fields go to MobileUserChatMessage. equals and hashCode extend the parent's versions
 * with the three local fields, so they stay consistent with each other.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileGoddessCallChatMessage extends MobileUserChatMessage {
  private String callId;
  private String content;
  private MobileImage image;

  MobileGoddessCallChatMessage() { }

  public MobileGoddessCallChatMessage(String id, Date time, boolean isFromFriend, String senderId,
      String callId, String content, MobileImage image) {
    super(id, time, isFromFriend, senderId);
    this.callId = callId;
    this.content = content;
    this.image = image;
  }

  public String getCallId() {
    return callId;
  }

  public String getContent() {
    return content;
  }

  public MobileImage getImage() {
    return image;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    // Starts from the parent hash; each local field then adds as result = 31*result + field hash,
    // with null adding 0. When all three are null, the result is 31*31*31 times the parent hash.
    int result = super.hashCode();
    result = prime * result + ((callId == null) ? 0 : callId.hashCode());
    result = prime * result + ((content == null) ? 0 : content.hashCode());
    result = prime * result + ((image == null) ? 0 : image.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    
    // The parent comparison runs first, and the local fields are checked only if it agrees.
    if (!super.equals(obj))
      return false;
    
    // Exact class match, so a subclass instance is never equal to this class.
    if (getClass() != obj.getClass())
      return false;
    
    MobileGoddessCallChatMessage other = (MobileGoddessCallChatMessage) obj;
    if (callId == null) {
      if (other.callId != null)
        return false;
      
    } else if (!callId.equals(other.callId))
      return false;
    
    if (content == null) {
      if (other.content != null)
        return false;
      
    } else if (!content.equals(other.content))
      return false;
    
    if (image == null) {
      if (other.image != null)
        return false;
      
    } else if (!image.equals(other.image))
      return false;
    
    return true;
  }

  @Override
  public String toString() {
    return "MobileGoddessCallChatMessage [callId=" + callId + ", content=" + content + ", image="
        + image + ", super=" + super.toString() + "]";
  }
}
