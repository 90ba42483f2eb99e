/*
 * Handles the reply-reservation answer. On success the reserve time is set on a DurationLocation.
 * If the call's caller is not yet liked, the caller gets the current time as like time and joins
 * the liked-goddess cache. The DurationLocation is posted at the end.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseCallReplyReserve;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.DurationLocation;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

class CallReplyReserveCallback implements ResponseCallback {
    final CallRequester uploadHandler;
    final String callId;

    CallReplyReserveCallback(CallRequester uploadHandler, String callId) {
        this.uploadHandler = uploadHandler;
        this.callId = callId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        DurationLocation durationLocation = new DurationLocation(response
                .getCode(), response.getMessage(), callId);
        if (response.isSuccess()) {
            try {
                ResponseCallReplyReserve rsp = JsonUtils.fromJson(response.getData().toString(),
                        ResponseCallReplyReserve.class);
                durationLocation.setDuration(rsp.getReserveTime());

                // The call must be stored locally. A null from getCall throws
                // NullPointerException, which the JsonException handler does not catch.
                User caller = uploadHandler.model.getRelationDao().getCall(callId).getCaller();
                // A null caller, or one already liked, leaves the cache alone.
                if (caller != null && !caller.isLiked()) {
                    caller.setCreateLikeTime(System.currentTimeMillis());
                    uploadHandler.model.getUserCache().addLikedGoddess(caller);
                }
            } catch (JsonException e) {
                CallRequester.logger.error(e.toString(), e);
                // fromJson failed, so neither the duration nor the like was applied; the notice is
                // still posted.
                uploadHandler.fillDataError(durationLocation);
            }
        }
        EventBus.post(durationLocation);
    }
}
