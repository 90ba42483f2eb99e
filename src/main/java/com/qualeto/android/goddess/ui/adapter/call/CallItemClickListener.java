/*
 * Opens the call detail screen for a tapped row, reading the call from the plain tag that
 * buildView sets on the row. It does nothing while the builder is in selection mode.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;

import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.ui.activity.GoddessCallDetailActivity;

class CallItemClickListener implements View.OnClickListener {

    final BaseCallItemBuilder builder;

    CallItemClickListener(BaseCallItemBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {

        // The flag is read at click time, so it reflects the latest buildView call on this
        // builder.
        if (builder.inSelectionMode) {
            return;
        }

        GoddessCall call = (GoddessCall) v.getTag();
        GoddessCallDetailActivity.start(builder.context, call.getId());
    }
}
