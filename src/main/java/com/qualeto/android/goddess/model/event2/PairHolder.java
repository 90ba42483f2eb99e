/*
 * Carries two strings, first and second, alongside the result code and message; both are set only
 * by the constructor and read through getters.
 */
package com.qualeto.android.goddess.model.event2;

public class PairHolder extends EventPayload {
    private String first;
    private String second;

    public PairHolder(int code, String name, String first, String second) {
        super(code, name);
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
