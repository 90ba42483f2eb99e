package com.qualeto.android.goddess.model.event3;

import java.util.List;

/**
 * The stored call id list of a user changed. Holds the list reference itself, without copying it.
 */
public class TagsChangedEvent {
    private String userId;
    private List<String> tags;

    public TagsChangedEvent(String userId, List<String> tags) {
        this.userId = userId;
        this.tags = tags;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getTags() {
        return tags;
    }
}
