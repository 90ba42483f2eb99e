/*
 * Holds an online flag fixed at construction and an away flag that starts false and can be changed
 * later through setAway.
 */
package com.qualeto.android.goddess.model.event2;

public class OnlineFlag extends EventPayload {
    private boolean online;
    private boolean away;

    public OnlineFlag(int code, String name, boolean online) {
        super(code, name);
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isAway() {
        return away;
    }

    public void setAway(boolean away) {
        this.away = away;
    }
}
