/*
 * Holds a list of MobileGoddessCall entries in the same shape as ResponseCalls, returned by
 * reference.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileGoddessCall;

import java.util.List;

public class ResponseMyCalls {
    private List<MobileGoddessCall> calls;

    public List<MobileGoddessCall> getCalls() {
        return calls;
    }
}
