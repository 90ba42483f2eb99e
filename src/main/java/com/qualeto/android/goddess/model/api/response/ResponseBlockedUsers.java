/*
 * Holds the list of blocked brief users, returned by reference, which stays null until the field
 * is filled.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileBriefUser;

import java.util.List;

public class ResponseBlockedUsers {
    private List<MobileBriefUser> users;

    public List<MobileBriefUser> getUsers() {
        return this.users;
    }
}
