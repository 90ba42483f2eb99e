package com.qualeto.venus.model.domain.mobile;

public enum MobileIdentityVerificationStatus {
  /**
   * Names must match IdentityVerificationStatus on the client, which maps by name().
   */
  NOT_VERIFY, VERIFYING, VERIFIED
}
