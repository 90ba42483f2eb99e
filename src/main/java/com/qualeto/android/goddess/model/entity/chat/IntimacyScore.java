package com.qualeto.android.goddess.model.entity.chat;

import com.qualeto.android.goddess.model.entity.UserAction;

import java.util.List;

/**
 * The intimacy actions between the current user and one other user, stored as JSON per user id.
 */
public class IntimacyScore {
    private String userId;
    private List<UserAction> userActions;

    IntimacyScore() {
    }

    public IntimacyScore(String userId, List<UserAction> userActions) {
        this.userId = userId;
        this.userActions = userActions;
    }

    public String getUserId() {
        return userId;
    }

    public List<UserAction> getUserActions() {
        return userActions;
    }
}
