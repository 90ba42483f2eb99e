/*
 * Handles a tap on a reply's accept control by asking the call service to accept that reply for
 * the adapter's call, passing the replier's id and the reply itself.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.call.GoddessCallReply;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

class AcceptClickListener implements View.OnClickListener {
    final GoddessCallReplyAdapter adapter;

    AcceptClickListener(GoddessCallReplyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's unkeyed tag must hold a GoddessCallReply, and the adapter's context
        // must be a BaseActivity, or these casts throw.
        GoddessCallReply goddessCallReply = (GoddessCallReply) v.getTag();
        AppModelManager.getInstance().getGoddessCallService().acceptCallReply((BaseActivity) adapter.context, adapter.callId, goddessCallReply.getReplier()
                .getId(), goddessCallReply);
    }
}
