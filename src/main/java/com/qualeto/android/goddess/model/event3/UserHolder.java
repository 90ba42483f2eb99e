/*
 * Carries one User, set at construction and returned by getUser.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.User;

public class UserHolder {
    private User user;

    public UserHolder(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
