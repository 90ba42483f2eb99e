/*
 * Adds nothing to EventPayload beyond its result code and message.
 */
package com.qualeto.android.goddess.model.event2;

public class BaseNoticeB extends EventPayload {
    public BaseNoticeB(int code, String name) {
        super(code, name);
    }
}
