/*
 * Carries a result code and message with a member list stored by reference as passed, so later
 * changes to that list show through getMembers.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.User;

import java.util.List;

public class MemberList extends EventPayload {
    private List<User> members;

    public MemberList(int code, String name, List<User> members) {
        super(code, name);
        this.members = members;
    }

    public List<User> getMembers() {
        return members;
    }
}
