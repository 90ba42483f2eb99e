/*
 * Carries a result code and message plus data attached through setters: a timestamp, a user list,
 * a list of Boolean flags and a selected flag. Nothing checks that the user and flag lists have
 * the same size or match by index.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.User;

import java.util.List;

public class UserFlagList extends EventPayload {
    private long timestamp;
    private List<User> users;
    /**
     * Holds boxed Booleans, so an element can be null and unboxing it would throw.
     */
    private List<Boolean> flags;
    private boolean selected;

    public UserFlagList(int code, String name) {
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
