/*
 * Payload fixed at code 0 with a null phone.
 */
package com.qualeto.android.goddess.model.event2;

public class EmptyResponse extends EventPayload {
    protected EmptyResponse() {
        super(0, null);
    }
}
