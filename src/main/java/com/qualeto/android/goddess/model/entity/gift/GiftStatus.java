/*
 * Gift states. Names must match the server's status, since GiftNotification.parse maps by name.
 */
package com.qualeto.android.goddess.model.entity.gift;

public enum GiftStatus {
    ACCEPTED, REFUNDED, WAIT_FOR_ACCEPT
}
