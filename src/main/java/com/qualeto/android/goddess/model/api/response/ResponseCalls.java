/*
 * Holds a list of MobileGoddessCall entries, returned by reference, which stays null until filled.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileGoddessCall;

import java.util.List;

public class ResponseCalls {
    private List<MobileGoddessCall> calls;

    public List<MobileGoddessCall> getCalls() {
        return calls;
    }
}
