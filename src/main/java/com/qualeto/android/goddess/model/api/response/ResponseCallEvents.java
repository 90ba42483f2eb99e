/*
 * Holds a list of MobileGoddessCallEvent entries, returned by reference, which stays null until
 * the field is filled.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileGoddessCallEvent;

import java.util.List;

public class ResponseCallEvents {
    private List<MobileGoddessCallEvent> events;

    public List<MobileGoddessCallEvent> getEvents() {
        return events;
    }
}
