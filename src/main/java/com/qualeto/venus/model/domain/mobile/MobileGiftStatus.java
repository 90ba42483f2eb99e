/*
 * States of a gift, as held in MobileGiftNotification's status.
 */
package com.qualeto.venus.model.domain.mobile;

public enum MobileGiftStatus {

  ACCEPTED, REFUNDED, WAIT_FOR_ACCEPT
}
