/*
 * Carries a result code and message, then a timestamp and a reward reason attached through
 * setters; until they are set, getTimestamp gives 0 and getReason gives null.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.RewardReason;

public class RewardRecord extends EventPayload {

    private long timestamp;
    private RewardReason reason;

    public RewardRecord(int code, String name) {
        super(code, name);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public RewardReason getReason() {
        return reason;
    }

    public void setReason(RewardReason reason) {
        this.reason = reason;
    }

}
