/*
 * Adds nothing to EventPayload; instances hold only code and message.
 */
package com.qualeto.android.goddess.model.event2;

public class EmptyNoticeE extends EventPayload {
    public EmptyNoticeE(int code, String name) {
        super(code, name);
    }
}
