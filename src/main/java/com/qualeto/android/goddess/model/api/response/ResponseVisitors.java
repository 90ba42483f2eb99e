/*
 * Carries one page of user visits with a page marker.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileUserVisit;

import java.util.List;

/**
 * Response for visitors
 *
 */
public class ResponseVisitors {

    private List<MobileUserVisit> visits;
    /**
     * Primitive long, so it reads 0 when unset.
     */
    private long pageMark;

    public long getPageMark() {
        return pageMark;
    }

    public List<MobileUserVisit> getVisits() {
        return visits;
    }
}
