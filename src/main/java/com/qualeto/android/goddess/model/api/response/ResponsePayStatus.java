/*
 * Holds only an earnest balance as a BigDecimal, which keeps decimal amounts exact instead of
 * rounding them like a double.
 */
package com.qualeto.android.goddess.model.api.response;

import java.math.BigDecimal;

/**
 * Callback for pay status.
 *
 */
public class ResponsePayStatus {

    private BigDecimal earnestBalance;

    public BigDecimal getEarnestBalance() {
        return earnestBalance;
    }
}
