/*
 * Carries a result code and message plus a title string that only the constructor sets.
 */
package com.qualeto.android.goddess.model.event2;

public class TitleNotice extends EventPayload {
    private String title;

    public TitleNotice(int code, String name, String title) {
        super(code, name);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
