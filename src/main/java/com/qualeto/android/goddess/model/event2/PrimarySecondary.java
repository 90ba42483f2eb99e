/*
 * Holds a primary string fixed at construction and a secondary string that stays null until
 * setSecondary is called, so getSecondary returns null on a fresh instance.
 */
package com.qualeto.android.goddess.model.event2;

public class PrimarySecondary extends EventPayload {
    private String primary;
    private String secondary;

    public PrimarySecondary(int code, String name, String primary) {
        super(code, name);
        this.primary = primary;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

}
