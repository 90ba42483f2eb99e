/*
 * Carries a result code and message with enabled and muted flags, both false after construction
 * and changed only through their setters.
 */
package com.qualeto.android.goddess.model.event2;

public class ToggleSwitch extends EventPayload {
    private boolean enabled;
    private boolean muted;

    public ToggleSwitch(int code, String name) {
        super(code, name);
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
