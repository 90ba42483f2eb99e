/*
 * Holds a pinned flag fixed by the constructor and a flagged flag that defaults to false and is
 * the only field of this class changed afterwards, through setFlagged.
 */
package com.qualeto.android.goddess.model.event2;

public class PinnedFlag extends EventPayload {
    private boolean pinned;
    private boolean flagged;

    public PinnedFlag(int code, String name, boolean pinned) {
        super(code, name);
        this.pinned = pinned;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
