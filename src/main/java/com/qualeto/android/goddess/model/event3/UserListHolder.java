/*
 * Carries a list of users, set at construction and returned as the same instance.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.User;

import java.util.List;

public class UserListHolder {
    private List<User> users;

    public UserListHolder(List<User> users) {
        this.users = users;
    }

    public List<User> getUsers() {
        return users;
    }
}
