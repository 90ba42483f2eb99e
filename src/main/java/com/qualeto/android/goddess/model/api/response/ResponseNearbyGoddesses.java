/*
 * Carries one page of nearby brief users and a page marker, read-only through getters.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileBriefUser;

import java.util.List;

/**
 * Callback for nearby goddesses.
 *
 */
public class ResponseNearbyGoddesses {

    private List<MobileBriefUser> users;
    /**
     * Boxed Long, so it stays null when no value was stored instead of defaulting to zero.
     */
    private Long pageMark;

    public List<MobileBriefUser> getUsers() {
        return users;
    }

    public Long getPageMark() {
        return pageMark;
    }
}
