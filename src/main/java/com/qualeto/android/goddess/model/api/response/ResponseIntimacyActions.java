/*
 * Holds a list of MobileIntimacyAction entries, returned by reference, which stays null until the
 * field is filled.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileIntimacyAction;

import java.util.List;

public class ResponseIntimacyActions {
    private List<MobileIntimacyAction> actions;

    public List<MobileIntimacyAction> getActions() {
        return actions;
    }
}
