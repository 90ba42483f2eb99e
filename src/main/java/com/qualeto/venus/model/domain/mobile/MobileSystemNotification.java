package com.qualeto.venus.model.domain.mobile;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;

/**
 * MINIMAL_CLASS writes the subclass name into the JSON, so a list of notifications comes back as
 * the text, call, activity and verification kinds the client tells apart.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS)
public abstract class MobileSystemNotification {
  private String id;
  private String title;
  private boolean read;
  private Date creationTime;

  MobileSystemNotification() { }

  public MobileSystemNotification(String id, String title, boolean read, Date creationTime) {
    this.id = id;
    this.title = title;
    this.read = read;
    this.creationTime = creationTime;
  }

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public boolean isRead() {
    return read;
  }

  public Date getCreationTime() {
    return creationTime;
  }

  @Override
  public String toString() {
    return "MobileSystemNotification [id=" + id + ", title=" + title + ", read=" + read
        + ", creationTime=" + creationTime + "]";
  }
}
