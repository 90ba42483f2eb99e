/*
 * Carries a result code and message with a recipient list stored by reference as passed;
 * getRecipients returns that same list, null included.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.User;

import java.util.List;

public class RecipientList extends EventPayload {
    private List<User> recipients;

    public RecipientList(int code, String name, List<User> recipients) {
        super(code, name);
        this.recipients = recipients;
    }

    public List<User> getRecipients() {
        return recipients;
    }
}
