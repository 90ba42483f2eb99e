/*
 * Carries a result code and message with enabled and visible flags, both false on construction and
 * set afterwards through their setters.
 */
package com.qualeto.android.goddess.model.event2;

public class ToggleFlags extends EventPayload {
    private boolean enabled;
    private boolean visible;

    public ToggleFlags(int code, String name) {
        super(code, name);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
