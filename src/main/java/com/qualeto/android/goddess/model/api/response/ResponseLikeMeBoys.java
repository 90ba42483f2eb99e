/*
 * Holds a page of brief users, a separate list of Boolean isNew values and a primitive pageMark
 * that reads 0 when unset.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileBriefUser;

import java.util.List;

public class ResponseLikeMeBoys {
    private long pageMark;
    private List<MobileBriefUser> users;
    private List<Boolean> isNew;

    public long getPageMark() {
        return pageMark;
    }

    public List<MobileBriefUser> getUsers() {
        return users;
    }

    public List<Boolean> getIsNew() {
        return isNew;
    }
}
