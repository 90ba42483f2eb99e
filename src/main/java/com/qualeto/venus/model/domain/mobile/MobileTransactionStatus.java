/*
 * Status values a mobile transaction can report, declared in this order.
 */
package com.qualeto.venus.model.domain.mobile;

public enum MobileTransactionStatus {
   	PREPARED,PENDING,FAIL,SUCCESS;
}
