/*
 * A plain EventPayload subclass with no fields of its own.
 */
package com.qualeto.android.goddess.model.event2;

public class EmptyNoticeF extends EventPayload {
    public EmptyNoticeF(int code, String name) {
        super(code, name);
    }
}
