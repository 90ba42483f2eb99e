/*
 * Carries a result code and message plus an urgent flag and a message string, both assigned only
 * by the constructor.
 */
package com.qualeto.android.goddess.model.event2;

public class MessageNotice extends EventPayload {
    private boolean urgent;
    private String message;

    public MessageNotice(int code, String name, boolean urgent, String message) {
        super(code, name);
        this.urgent = urgent;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
