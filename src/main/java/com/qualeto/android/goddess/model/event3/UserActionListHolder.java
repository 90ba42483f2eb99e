/*
 * Carries a list of user actions, kept by reference from the constructor and returned by
 * getActions.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.UserAction;

import java.util.List;

public class UserActionListHolder {
    private List<UserAction> actions;

    public UserActionListHolder(List<UserAction> actions) {
        this.actions = actions;
    }

    public List<UserAction> getActions() {
        return actions;
    }
}
