/*
 * Carries a result code and message; the note stays null until setNote supplies it after
 * construction.
 */
package com.qualeto.android.goddess.model.event2;

public class NoteHolder extends EventPayload {
    private String note;

    public NoteHolder(int code, String name) {
        super(code, name);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
