/*
 * Holds two lists of brief users, nearby and users, plus a pageMark. pageMark is a Long and can be
 * null, whereas ResponseLikeMeBoys uses a primitive long.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileBriefUser;

import java.util.List;

public class ResponseGoddesses {
    private List<MobileBriefUser> nearby;
    private List<MobileBriefUser> users;
    private Long pageMark;

    public List<MobileBriefUser> getNearby() {
        return this.nearby;
    }

    public List<MobileBriefUser> getUsers() {
        return this.users;
    }

    public Long getPageMark() {
        return this.pageMark;
    }
}
