/*
 * Guava Function that maps each GoddessCall to its id. apply delegates to getCallId, so a null
 * input throws NullPointerException.
 */
package com.qualeto.android.goddess.action;

import com.google.common.base.Function;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;

class CallIdFunction implements Function<GoddessCall, String> {
    final UserCallsCallback owner;

    CallIdFunction(UserCallsCallback owner) {
        this.owner = owner;
    }

    @Override
    public String apply(GoddessCall input) {
        return getCallId(input);
    }

    public String getCallId(GoddessCall input) {
        return input.getId();
    }
}
