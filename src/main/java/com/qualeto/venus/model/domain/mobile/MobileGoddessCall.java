/*
 * A call posted by a caller, with reply counts and two Boolean flags. MINIMAL_CLASS type info
 * makes Jackson record the concrete class in the JSON. Only the caller can change after
 * construction, through setCaller.
 */
package com.qualeto.venus.model.domain.mobile;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;

@JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS)
public class MobileGoddessCall {
  private String id;
  private MobileBriefUser caller;
  private Date creationTime;
  /**
   * A nullable Integer, while replyCountLimit is a primitive int that defaults to 0.
   */
  private Integer replyCount;
  private int replyCountLimit;
  private Boolean replied;
  private Boolean callerLiked;

  MobileGoddessCall() { }

  public MobileGoddessCall(String id, MobileBriefUser caller,
      Date creationTime, Integer replyCount, int replyCountLimit, Boolean replied, Boolean callerLiked) {
    this.id = id;
    this.caller = caller;
    this.creationTime = creationTime;
    this.replyCount = replyCount;
    this.replyCountLimit = replyCountLimit;
    this.replied = replied;
    this.callerLiked = callerLiked;
  }

  public String getId() {
    return id;
  }

  public MobileBriefUser getCaller() {
    return caller;
  }
  
  public void setCaller(MobileBriefUser caller) {
    this.caller = caller;
  }

  public Date getCreationTime() {
    return creationTime;
  }

  public Integer getReplyCount() {
    return replyCount;
  }
  
  public int getReplyCountLimit() {
    return replyCountLimit;
  }
  
  public boolean isReplied() {
    // Null counts as false: Boolean.TRUE.equals(null) is false, so the getter never throws on an
    // unset flag.
    return Boolean.TRUE.equals(replied);
  }

  public boolean isCallerLiked() {
    return Boolean.TRUE.equals(callerLiked);
  }
  
  @Override
  public String toString() {
    // Prints the raw Boolean fields, so an unset flag shows as null here while its getter reports
    // false.
    return "MobileGoddessCall [id=" + id + ", caller=" + caller + ", creationTime=" + creationTime
        + ", replyCount=" + replyCount + ", replyCountLimit=" + replyCountLimit + ", replied="
        + replied + ", callerLiked=" + callerLiked + "]";
  }
}
