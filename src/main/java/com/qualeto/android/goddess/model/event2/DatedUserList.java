/*
 * Carries a result code and message plus data built up through setters: a timestamp, a user list,
 * lists of Boolean flags and of dates, and an active flag. Nothing checks that the three lists
 * have equal sizes or line up by index, so any matching between users, flags and dates rests on
 * the code that fills them.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.User;

import java.util.Date;
import java.util.List;

public class DatedUserList extends EventPayload {
    private boolean active;
    /**
     * Zero until setTimestamp is called.
     */
    private long timestamp;
    private List<User> users;
    private List<Boolean> flags;
    private List<Date> dates;

    public DatedUserList(int code, String name) {
        super(code, name);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public List<Boolean> getFlags() {
        return flags;
    }

    public void setFlags(List<Boolean> flags) {
        this.flags = flags;
    }

    public List<Date> getDates() {
        return dates;
    }

    public void setDates(List<Date> dates) {
        this.dates = dates;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
