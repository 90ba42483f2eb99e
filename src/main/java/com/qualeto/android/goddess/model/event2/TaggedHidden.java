/*
 * Holds a tag and a muted flag set by the constructor and a hidden flag changed later; the
 * constructor takes the tag before code and name, unlike the other payloads here.
 */
package com.qualeto.android.goddess.model.event2;

public class TaggedHidden extends EventPayload {
    private String tag;
    private boolean muted;
    private boolean hidden;

    public TaggedHidden(String tag, int code, String name, boolean muted) {
        super(code, name);
        this.tag = tag;
        this.muted = muted;
    }

    public String getTag() {
        return tag;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
