/*
 * Handles a call-detail response. On success it decodes the call, saves it, stores any replies
 * under the call id and posts a GoddessCallHolder. A failure with code 15 drops the call and its
 * friend session locally. A CaptionNotice with the server code, message and call id is posted last
 * for every response.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseCallDetail;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.model.entity.call.GoddessCallReply;
import com.qualeto.android.goddess.model.event3.GoddessCallHolder;
import com.qualeto.android.goddess.model.event2.CaptionNotice;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

class CallDetailCallback implements ResponseCallback {
    final CallRequester uploadHandler;
    final String callId;

    CallDetailCallback(CallRequester uploadHandler, String callId) {
        this.uploadHandler = uploadHandler;
        this.callId = callId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        CaptionNotice captionNotice = new CaptionNotice(response.getCode(), response
                .getMessage(), callId);
        if (response.isSuccess()) {
            try {
                ResponseCallDetail rsp = JsonUtils.fromJson(response.getData().toString
                        (), ResponseCallDetail.class);
                GoddessCall call = GoddessCall.parse(rsp.getCall());
                uploadHandler.model.getRelationDao().saveCall(call);
                // Replies are written only when the list is non-empty, so an empty list leaves any
                // replies stored earlier untouched.
                if (!CommonUtils.isNullOrEmpty(rsp.getReplies())) {
                    uploadHandler.model.getSearchDao().putReplies(callId, GoddessCallReply.parse
                            (rsp.getReplies()));
                }
                uploadHandler.postEvent(new GoddessCallHolder(call));
            } catch (JsonException e) {
                CallRequester.logger.error("", e);
                // On a decode error no GoddessCallHolder is posted; the notice passes through
                // fillDataError and is still posted below.
                uploadHandler.fillDataError(captionNotice);
            }
        } else if (captionNotice.getCode() == 15) {
            uploadHandler.model.getCallStore().removeCall(callId);
            uploadHandler.model.getSessionStore().removeFriendSession(callId);
        }
        uploadHandler.postEvent(captionNotice);
    }
}
