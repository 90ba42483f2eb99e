/*
 * Base payload: an int result code where 0 means success, and a message string that
 * getErrorMessage returns.
 */
package com.qualeto.android.goddess.model.event2;

public class EventPayload {
    private String name;

    private int code;

    /**
     * Package-private, so only subclasses in this package can chain to it.
     */
    EventPayload(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getErrorMessage() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
