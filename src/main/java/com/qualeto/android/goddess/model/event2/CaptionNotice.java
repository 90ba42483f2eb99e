/*
 * Carries a result code and message plus a caption string set once in the constructor and only
 * read afterwards.
 */
package com.qualeto.android.goddess.model.event2;

public class CaptionNotice extends EventPayload {
    private String caption;

    public CaptionNotice(int code, String name, String caption) {
        super(code, name);
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }
}
