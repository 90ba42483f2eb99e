/*
 * Holds a label and an enabled flag fixed by the constructor, plus a hidden flag that starts false
 * and is the only field of this class that setHidden can change afterwards.
 */
package com.qualeto.android.goddess.model.event2;

public class LabeledToggle extends EventPayload {
    private String label;
    private boolean enabled;
    private boolean hidden;

    public LabeledToggle(int code, String name, String label, boolean enabled) {
        super(code, name);
        this.label = label;
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
