/*
 * Adds no state beyond the inherited result code and message.
 */
package com.qualeto.android.goddess.model.event2;

public class EmptyNoticeQ extends EventPayload {
    public EmptyNoticeQ(int code, String name) {
        super(code, name);
    }
}
