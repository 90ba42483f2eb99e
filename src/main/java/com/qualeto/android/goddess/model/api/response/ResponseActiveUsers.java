/*
 * Holds a page of brief users plus a pageMark. Both are returned as stored, and the Long pageMark
 * can be null.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileBriefUser;

import java.util.List;

public class ResponseActiveUsers {
    private List<MobileBriefUser> users;
    private Long pageMark;

    public List<MobileBriefUser> getUsers() {
        return this.users;
    }

    public Long getPageMark() {
        return this.pageMark;
    }
}
