/*
 * Click handler for a heads-up view: it opens the call detail screen for the stored id, then
 * dismisses the heads-up through its manager.
 */
package com.qualeto.android.goddess.util;

import android.content.Context;
import android.view.View;

import com.qualeto.android.goddess.ui.activity.GoddessCallDetailActivity;
import com.qualeto.android.goddess.ui.widget.headsup.HeadsUpManager;

final class HeadsUpClickListener implements View.OnClickListener {
    final Context context;
    final String detailId;
    final HeadsUpManager headsUp;

    /**
     * ViewUtils.showHeadsUp passes the application context, the call detail id and the manager
     * that shows the view.
     */
    HeadsUpClickListener(final Context context, final String detailId, final HeadsUpManager headsUp) {
        this.context = context;
        this.detailId = detailId;
        this.headsUp = headsUp;
    }

    @Override
    public void onClick(View v) {
        GoddessCallDetailActivity.start(context, detailId);
        headsUp.dismiss();
    }
}
