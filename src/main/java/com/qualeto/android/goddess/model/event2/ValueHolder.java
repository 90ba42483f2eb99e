/*
 * Carries a result code and message plus a value string that only the constructor sets.
 */
package com.qualeto.android.goddess.model.event2;

public class ValueHolder extends EventPayload {
    private String value;

    public ValueHolder(int code, String name, String value) {
        super(code, name);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
