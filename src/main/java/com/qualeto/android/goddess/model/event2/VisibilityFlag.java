/*
 * Carries an active flag fixed by the constructor and a visible flag starting false; both fields
 * are public, so they can also be written directly.
 */
package com.qualeto.android.goddess.model.event2;

public class VisibilityFlag extends EventPayload {
    public boolean active;
    public boolean visible;

    public VisibilityFlag(int code, String name, boolean active) {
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
