/*
 * Carries a result code and message plus an active flag fixed at construction and a visible flag
 * that stays false until setVisible is called; both flags are public fields, so they can also be
 * written directly.
 */
package com.qualeto.android.goddess.model.event2;

public class ActiveFlag extends EventPayload {
    public boolean active;
    public boolean visible;

    public ActiveFlag(int code, String name, boolean active) {
        super(code, name);
        this.active = active;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isActive() {
        return active;
    }
}
