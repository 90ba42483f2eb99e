/*
 * Adds no fields or behaviour to EventPayload; only code and message.
 */
package com.qualeto.android.goddess.model.event2;

public class EmptyBadge extends EventPayload {
    public EmptyBadge(int code, String name) {
        super(code, name);
    }
}
