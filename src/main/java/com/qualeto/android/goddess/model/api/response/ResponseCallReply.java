/*
 * Holds one reserveTime as a long, which reads 0 when it is unset.
 */
package com.qualeto.android.goddess.model.api.response;

public class ResponseCallReply {
    private long reserveTime;

    public long getReserveTime() {
        return reserveTime;
    }
}
