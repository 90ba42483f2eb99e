/*
 * Holds one long reserveTime in the same shape as ResponseCallReply, and an unset value reads 0.
 */
package com.qualeto.android.goddess.model.api.response;

public class ResponseCallReplyReserve {
    private long reserveTime;

    public long getReserveTime() {
        return reserveTime;
    }
}
