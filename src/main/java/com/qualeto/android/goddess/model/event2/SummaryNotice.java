/*
 * Carries a result code and message plus a summary string set only by the constructor.
 */
package com.qualeto.android.goddess.model.event2;

public class SummaryNotice extends EventPayload {
    private String summary;

    public SummaryNotice(int code, String name, String summary) {
        super(code, name);
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }
}
