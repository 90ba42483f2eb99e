/*
 * Ties a call id, fixed at construction, to a list of call events filled in afterwards;
 * getCallEvents returns null until setCallEvents runs.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.call.GoddessCallEvent;

import java.util.List;

public class CallEventLog extends EventPayload {
    /**
     * Has no setter, so only the constructor ever assigns it.
     */
    private String callId;
    private List<GoddessCallEvent> callEvents;

    public CallEventLog(int code, String name, String callId) {
        super(code, name);
        this.callId = callId;
    }

    public String getCallId() {
        return callId;
    }

    public List<GoddessCallEvent> getCallEvents() {
        return callEvents;
    }

    public void setCallEvents(List<GoddessCallEvent> callEvents) {
        this.callEvents = callEvents;
    }
}
