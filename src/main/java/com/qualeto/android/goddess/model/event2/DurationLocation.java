/*
 * Carries a location fixed at construction and a duration that defaults to 0 until setDuration is
 * called, so a 0 from getDuration cannot be told apart from an unset duration.
 */
package com.qualeto.android.goddess.model.event2;

public class DurationLocation extends EventPayload {
    private String location;
    private long duration;

    public DurationLocation(int code, String name, String location) {
        super(code, name);
        this.location = location;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLocation() {
        return location;
    }
}
