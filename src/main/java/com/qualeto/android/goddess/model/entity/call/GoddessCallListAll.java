/*
 * Keeps call ids in one list that setCallIds refills in place. It skips its own list, since
 * clearing that first would leave nothing to copy.
 */
package com.qualeto.android.goddess.model.entity.call;

import com.google.common.collect.Lists;

import java.util.List;

public class GoddessCallListAll {
    private List<String> callIds = Lists.newArrayList();

    public List<String> getCallIds() {
        return callIds;
    }

    public void setCallIds(List<String> callIds) {
        if (this.callIds != callIds) {
            this.callIds.clear();
            this.callIds.addAll(callIds);
        }
    }
}
