/*
 * Turns a call-events response into a CallEventLog tagged with the requested call id. On success
 * it fills in the parsed events, and it posts the log on success, on failure and after a parse
 * error.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseCallEvents;
import com.qualeto.android.goddess.model.entity.call.GoddessCallEvent;
import com.qualeto.android.goddess.model.event2.CallEventLog;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

class CallEventsCallback implements ResponseCallback {

    final CallRequester requester;
    final String callId;

    CallEventsCallback(CallRequester requester, String callId) {
        this.requester = requester;
        this.callId = callId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        CallEventLog callEventLog = new CallEventLog(response.getCode(), response.getMessage(), callId);
        if (response.isSuccess()) {
            try {
                ResponseCallEvents responseCallEvents = JsonUtils
                        .fromJson(response.getDataText(), ResponseCallEvents.class);
                // The raw events in the response are parsed into GoddessCallEvent entities before
                // they are attached to the log.
                List<GoddessCallEvent> events = GoddessCallEvent.parse(responseCallEvents.getEvents());

                callEventLog.setCallEvents(events);

            } catch (JsonException e) {
                // A parse error is printed rather than logged. fillDataError still marks the log,
                // so the log posts as a data error.
                e.printStackTrace();
                requester.fillDataError(callEventLog);
            }
        }
        requester.postEvent(callEventLog);
    }

}
