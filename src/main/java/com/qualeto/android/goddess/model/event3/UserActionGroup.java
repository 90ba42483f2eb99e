/*
 * Groups a list of user actions under a string key. Both are set at construction, and only the
 * actions have a getter.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.UserAction;

import java.util.List;

public class UserActionGroup {
    private String key;
    private List<UserAction> actions;

    public UserActionGroup(String key, List<UserAction> actions) {
        this.key = key;
        this.actions = actions;
    }

    public List<UserAction> getActions() {
        return actions;
    }
}
