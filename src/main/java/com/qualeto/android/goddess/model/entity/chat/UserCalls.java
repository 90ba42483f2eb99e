package com.qualeto.android.goddess.model.entity.chat;

import java.util.List;

/**
 * The ids of one user's calls, stored as JSON per user id.
 */
public class UserCalls {
    private String userId;
    private List<String> callIds;

    UserCalls() {
    }

    public UserCalls(String userId, List<String> callIds) {
        this.userId = userId;
        this.callIds = callIds;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getCallIds() {
        return callIds;
    }
}
