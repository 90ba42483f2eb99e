/*
 * Holds a ready flag fixed at construction and a busy flag that starts false and can be changed
 * later through setBusy.
 */
package com.qualeto.android.goddess.model.event2;

public class ReadyFlag extends EventPayload {
    private boolean ready;
    private boolean busy;

    public ReadyFlag(int code, String name, boolean ready) {
        super(code, name);
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }
}
