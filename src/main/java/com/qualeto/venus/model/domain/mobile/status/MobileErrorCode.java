package com.qualeto.venus.model.domain.mobile.status;

/**
 * Error codes the server puts in {"error":{"code"}}.
 */
public enum MobileErrorCode {
  /**
   * The user has not filled in the basic profile (nickname, gender, city) yet.
   */
  NO_BASIC_INFO(100);

  private final int code;

  MobileErrorCode(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
