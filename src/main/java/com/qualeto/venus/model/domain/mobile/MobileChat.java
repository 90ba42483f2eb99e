/*
 * Value object for a chat with one other user: its id, that converser, an expiration time and
 * whether it came from a friend. Fields are set once by the constructor and have no setters.
 * equals and hashCode both use all four fields, so the two methods agree with each other.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileChat {
  private String id;
  private MobileBriefUser converser;
  private Date expirationTime;
  private boolean isFromFriend;

  MobileChat() { }

  public MobileChat(String id, MobileBriefUser converser, Date expirationTime,
      boolean isFromFriend) {
    this.id = id;
    this.converser = converser;
    this.expirationTime = expirationTime;
    this.isFromFriend = isFromFriend;
  }

  public String getId() {
    return id;
  }

  public MobileBriefUser getConverser() {
    return converser;
  }

  public Date getExpirationTime() {
    return expirationTime;
  }

  public boolean isFromFriend() {
    return isFromFriend;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((converser == null) ? 0 : converser.hashCode());
    result = prime * result + ((expirationTime == null) ? 0 : expirationTime.hashCode());
    result = prime * result + ((id == null) ? 0 : id.hashCode());
    // 1231 and 1237 are the values Boolean.hashCode uses. With all references null and
    // isFromFriend false, the result goes 1 → 31 → 961 → 29791 → 31*29791 + 1237 = 924758.
    result = prime * result + (isFromFriend ? 1231 : 1237);
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (obj == null)
      return false;

    // Exact class match, so an instance of a subclass never equals a plain MobileChat.
    if (getClass() != obj.getClass())
      return false;

    MobileChat other = (MobileChat) obj;
    if (converser == null) {
      if (other.converser != null)
        return false;

    } else if (!converser.equals(other.converser))
      return false;

    if (expirationTime == null) {
      if (other.expirationTime != null)
        return false;

    } else if (!expirationTime.equals(other.expirationTime))
      return false;

    if (id == null) {
      if (other.id != null)
        return false;

    } else if (!id.equals(other.id))
      return false;

    if (isFromFriend != other.isFromFriend)
      return false;

    return true;
  }

  @Override
  public String toString() {
    return "MobileChat [id=" + id + ", converser=" + converser + ", expirationTime="
        + expirationTime + ", isFromFriend=" + isFromFriend + "]";
  }
}
