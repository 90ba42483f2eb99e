/*
 * Pairs an unlimited flag from the constructor with a boxed limit set afterwards; getLimit returns
 * null until setLimit is called, whatever unlimited says.
 */
package com.qualeto.android.goddess.model.event2;

public class LimitRecord extends EventPayload {
    public boolean unlimited;

    public Long limit;

    public LimitRecord(int code, String name, boolean unlimited) {
        super(code, name);
        this.unlimited = unlimited;
    }

    public Long getLimit() {
        return limit;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public boolean isUnlimited() {
        return unlimited;
    }
}
