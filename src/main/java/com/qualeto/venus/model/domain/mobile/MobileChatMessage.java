/*
 * Abstract base for chat messages, holding an id and a time. Jackson's MINIMAL_CLASS type info
 * writes each instance's class name relative to this base's package, so a list of messages can be
 * read back into the right concrete subclasses.
 */
package com.qualeto.venus.model.domain.mobile;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;

@JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS)
public abstract class MobileChatMessage {
  private String id;
  private Date time;

  MobileChatMessage() { }

  public MobileChatMessage(String id, Date time) {
    this.id = id;
    this.time = time;
  }

  public String getId() {
    return id;
  }

  public Date getTime() {
    return time;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((id == null) ? 0 : id.hashCode());
    // With both fields null the hash goes 1 → 31 → 961.
    result = prime * result + ((time == null) ? 0 : time.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (obj == null)
      return false;

    // getClass comparison: two messages of different subclasses with the same id and time are not
    // equal.
    if (getClass() != obj.getClass())
      return false;

    MobileChatMessage other = (MobileChatMessage) obj;
    if (id == null) {
      if (other.id != null)
        return false;

    } else if (!id.equals(other.id))
      return false;

    if (time == null) {
      if (other.time != null)
        return false;

    } else if (!time.equals(other.time))
      return false;

    return true;
  }

  @Override
  public String toString() {
    return "MobileChatMessage [id=" + id + ", time=" + time + "]";
  }
}
