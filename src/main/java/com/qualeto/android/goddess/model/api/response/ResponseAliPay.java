/*
 * Holds the orderInfo string of an AliPay answer, returned as stored.
 */
package com.qualeto.android.goddess.model.api.response;

public class ResponseAliPay {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
