/*
 * Event payload carrying only the code and phone from EventPayload.
 */
package com.qualeto.android.goddess.model.event2;

public class StatusResponse extends EventPayload {
    public StatusResponse(int code, String phone) {
        super(code, phone);
    }
}
