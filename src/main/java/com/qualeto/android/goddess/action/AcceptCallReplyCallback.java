package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseCallAccept;
import com.qualeto.android.goddess.model.entity.call.GoddessCallReply;
import com.qualeto.android.goddess.model.event2.ContactPair;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

/**
 * Accepts a reply. On success it marks the reply accepted; every response posts a ContactPair
 * carrying sender and receiver.
 */
class AcceptCallReplyCallback implements ResponseCallback {

    final CallRequester requester;
    final String sender;
    final String receiver;
    final GoddessCallReply reply;

    AcceptCallReplyCallback(CallRequester requester, String sender, String receiver, GoddessCallReply reply) {
        this.requester = requester;
        this.sender = sender;
        this.receiver = receiver;
        this.reply = reply;
    }

    @Override
    public void onResponse(ApiResponse response) {
        ContactPair contactPair = new ContactPair(response.getCode(), response.getMessage(), sender, receiver);
        if (response.isSuccess()) {
            try {
                ResponseCallAccept responseCallAccept = JsonUtils.fromJson(response.getData().toString(),
                        ResponseCallAccept.class);
                // the chat id is read but not used here
                responseCallAccept.getChatId();
                // Mutates the reply object passed in, so every holder of that instance sees it as
                // accepted.
                reply.setAccepted(true);
            } catch (JsonException e) {
                CallRequester.logger.error(e.getMessage(), e);
                requester.fillDataError(contactPair);
            }
        }
        // Posted through EventBus directly, on failure and after a parse error too.
        EventBus.post(contactPair);
    }

}
