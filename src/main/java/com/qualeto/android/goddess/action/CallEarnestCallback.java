/*
 * Handles the answer to spending earnest on a call. On success it marks the stored call replied,
 * raises its reply count by one and lowers the current user's earnest balance by the amount sent.
 * The SummaryNotice is posted for every response.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.model.event2.SummaryNotice;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;

class CallEarnestCallback implements ResponseCallback {
    final CallRequester uploadHandler;
    final String callId;
    final int earnestAmount;

    CallEarnestCallback(CallRequester uploadHandler, String callId, int earnestAmount) {
        this.uploadHandler = uploadHandler;
        this.callId = callId;
        this.earnestAmount = earnestAmount;
    }

    @Override
    public void onResponse(ApiResponse response) {
        SummaryNotice notice = new SummaryNotice(response.getCode(), response.getMessage
                (), callId);
        if (response.isSuccess()) {
            GoddessCall call = uploadHandler.model.getRelationDao().getCall(callId);
            if (call != null) {
                call.setReplied(true);
                call.setReplyCount(call.getReplyCount() + 1);
                uploadHandler.model.getRelationDao().saveCall(call);
            }

            // The balance drops even when the call is not stored locally, and getCurrentUser must
            // be non-null. For example 50 minus 20 gives 30, and 10 minus 20 gives -10.
            int seq = uploadHandler.model.getCurrentUser().getDetail().getEarnestBalance() -
                    earnestAmount;
            uploadHandler.model.getCurrentUser().getDetail().setEarnestBalance(seq);
        }
        EventBus.post(notice);
    }
}
