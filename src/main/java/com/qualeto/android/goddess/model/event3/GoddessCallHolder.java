/*
 * Carries one GoddessCall object, set at construction and returned as-is by getCall.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.call.GoddessCall;

public class GoddessCallHolder {
    private GoddessCall call;

    public GoddessCallHolder(GoddessCall call) {
        this.call = call;
    }

    public GoddessCall getCall() {
        return call;
    }
}
