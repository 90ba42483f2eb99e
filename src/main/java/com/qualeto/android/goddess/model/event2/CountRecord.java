/*
 * Holds a recorded flag fixed by the constructor and a boxed count set later; because count is a
 * Long, getCount returns null until setCount is called.
 */
package com.qualeto.android.goddess.model.event2;

public class CountRecord extends EventPayload {
    public boolean recorded;

    public Long count;

    public CountRecord(int code, String name, boolean recorded) {
        super(code, name);
        this.recorded = recorded;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public boolean isRecorded() {
        return recorded;
    }
}
