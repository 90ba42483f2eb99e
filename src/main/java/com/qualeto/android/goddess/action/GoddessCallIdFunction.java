/*
 * Guava function that maps a GoddessCall to its id. CallListCallback uses it to turn parsed calls
 * into the list of call ids it stores.
 */
package com.qualeto.android.goddess.action;

import com.google.common.base.Function;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;

class GoddessCallIdFunction implements Function<GoddessCall, String> {

    final CallListCallback callback;

    GoddessCallIdFunction(CallListCallback callback) {
        this.callback = callback;
    }

    @Override
    public String apply(GoddessCall input) {
        return toCallId(input);
    }

    public String toCallId(GoddessCall call) {
        return call.getId();
    }

}
