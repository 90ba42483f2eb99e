package com.qualeto.venus.model.domain.mobile;

public enum MobileGoddessCallEventType {
  /**
   * Names must match GoddessCallEvent.GoddessCallEventType on the client, which maps by name().
   */
  CALL_BROWSED, REPLY_RESERVED, REPLIED
}
