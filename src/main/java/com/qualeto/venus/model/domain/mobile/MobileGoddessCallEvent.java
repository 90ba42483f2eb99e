/*
 * Event recorded on a call: which user acted, when, and its MobileGoddessCallEventType, under an
 * event id. Fields are set only by the public constructor. toString prints all four, using the
 * user's own toString.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileGoddessCallEvent {
  private String id;
  private MobileBriefUser user;
  private Date creationTime;
  private MobileGoddessCallEventType eventType;
  
  /**
   * Leaves every field null; callable only from this package.
   */
  MobileGoddessCallEvent() { }
  
  public MobileGoddessCallEvent(String id, MobileBriefUser user, Date creationTime,
      MobileGoddessCallEventType eventType) {
    this.id = id;
    this.user = user;
    this.creationTime = creationTime;
    this.eventType = eventType;
  }
  
  public String getId() {
    return id;
  }
  
  public MobileBriefUser getUser() {
    return user;
  }
  
  public Date getCreationTime() {
    return creationTime;
  }
  
  public MobileGoddessCallEventType getEventType() {
    return eventType;
  }

  @Override
  public String toString() {
    return "MobileGoddessCallEvent [id=" + id + ", user=" + user + ", creationTime=" + creationTime
        + ", eventType=" + eventType + "]";
  }
}
