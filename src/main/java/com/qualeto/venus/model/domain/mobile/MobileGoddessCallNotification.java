/*
 * A notice to the user about one goddess call: its id, the call it concerns and whether it has
 * been read. Every field is set only by the three-argument constructor.
 */
package com.qualeto.venus.model.domain.mobile;

public class MobileGoddessCallNotification {
  private String id;
  private MobileGoddessCall call;
  /**
   * Primitive, so the no-argument constructor leaves it false.
   */
  private boolean read;

  MobileGoddessCallNotification() { }

  public MobileGoddessCallNotification(String id, MobileGoddessCall call, boolean read) {
    this.id = id;
    this.call = call;
    this.read = read;
  }

  public String getId() {
    return id;
  }

  public MobileGoddessCall getCall() {
    return call;
  }

  public boolean isRead() {
    return read;
  }
}
