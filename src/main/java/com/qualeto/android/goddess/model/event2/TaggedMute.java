/*
 * Carries a result code and message with a tag and a muted flag, both set through setters; a fresh
 * instance has a null tag and muted false.
 */
package com.qualeto.android.goddess.model.event2;

public class TaggedMute extends EventPayload {
    private String tag;
    private boolean muted;

    public TaggedMute(int code, String name) {
        super(code, name);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
