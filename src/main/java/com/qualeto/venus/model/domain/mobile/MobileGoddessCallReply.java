/*
 * One reply to a goddess call: who replied, what they wrote and when, its floor number, the
 * earnest money staked and the flags marking it as richest or fastest. Boxed fields let the data
 * say "no value", while floor, richest and fastest are primitives that always hold a number or
 * flag. Every field is set only by the ten-argument constructor.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileGoddessCallReply {
  private String id;
  private String content;
  private Date creationTime;
  /**
   * Boxed fields may be null; historyReplyCount and accepted keep null apart from any value.
   */
  private Integer historyReplyCount;
  /**
   * Boxed like historyReplyCount, so a reply without an amount can carry null rather than 0;
   * unboxing it into an int without a null check would throw.
   */
  private Integer earnestMoneyAmount;
  private Boolean accepted;
  /**
   * Primitive, so it is 0 when built by the no-argument constructor.
   */
  private int floor;
  private MobileBriefUser replier;
  /**
   * Stored as given: nothing here works richest or fastest out from earnestMoneyAmount or
   * creationTime.
   */
  private boolean richest;
  private boolean fastest;

  MobileGoddessCallReply() { }

  public MobileGoddessCallReply(String id, String content, Date creationTime,
      Integer historyReplyCount, Integer earnestMoneyAmount, Boolean accepted, int floor,
      MobileBriefUser replier, boolean richest, boolean fastest) {
    this.id = id;
    this.content = content;
    this.creationTime = creationTime;
    this.historyReplyCount = historyReplyCount;
    this.earnestMoneyAmount = earnestMoneyAmount;
    this.accepted = accepted;
    this.floor = floor;
    this.replier = replier;
    this.richest = richest;
    this.fastest = fastest;
  }

  public String getId() {
    return id;
  }

  public String getContent() {
    return content;
  }

  public Date getCreationTime() {
    return creationTime;
  }

  public Integer getHistoryReplyCount() {
    return historyReplyCount;
  }

  public Integer getEarnestMoneyAmount() {
    return earnestMoneyAmount;
  }

  public Boolean getAccepted() {
    return accepted;
  }

  public int getFloor() {
    return floor;
  }

  public MobileBriefUser getReplier() {
    return replier;
  }

  public boolean isRichest() {
    return richest;
  }

  public boolean isFastest() {
    return fastest;
  }
}
