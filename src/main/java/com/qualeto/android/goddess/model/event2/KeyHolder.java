/*
 * Carries a result code and message plus a key string that only the constructor sets.
 */
package com.qualeto.android.goddess.model.event2;

public class KeyHolder extends EventPayload {
    private String key;

    public KeyHolder(int code, String name, String key) {
        super(code, name);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
