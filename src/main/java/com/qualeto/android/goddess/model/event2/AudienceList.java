/*
 * Carries a result code and message together with a user list; the list reference is stored as
 * passed, so a null or later-changed list shows through getAudience.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.User;

import java.util.List;

public class AudienceList extends EventPayload {
    private List<User> audience;

    public AudienceList(int code, String name, List<User> audience) {
        super(code, name);
        this.audience = audience;
    }

    public List<User> getAudience() {
        return audience;
    }
}
