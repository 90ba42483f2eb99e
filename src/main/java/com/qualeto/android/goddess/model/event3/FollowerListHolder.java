/*
 * Carries a list of follower users, fixed at construction and returned as the same list instance.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.User;

import java.util.List;

public class FollowerListHolder {
    private List<User> followers;

    public FollowerListHolder(List<User> followers) {
        this.followers = followers;
    }

    public List<User> getFollowers() {
        return followers;
    }
}
