/*
 * Handles the server's reply to accepting a gift. It builds a TextualNotice from the response code
 * and message, with the gift sender's id as its body. On success it parses the chat id into the
 * title, marks the gift notification ACCEPTED and saves it. ChatSessionManager posts the notice
 * for every reply, so listeners hear about failures as well.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseAcceptGift;
import com.qualeto.android.goddess.model.entity.gift.GiftNotification;
import com.qualeto.android.goddess.model.entity.gift.GiftStatus;
import com.qualeto.android.goddess.model.event2.TextualNotice;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

class AcceptGiftCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;
    final GiftNotification giftNotification;

    AcceptGiftCallback(ChatSessionManager chatSessionManager, GiftNotification giftNotification) {
        this.chatSessionManager = chatSessionManager;
        this.giftNotification = giftNotification;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        TextualNotice notice = new TextualNotice(response.getCode(), response.getMessage());
        // The body is set before the success check, so even a failed or unparsable reply tells the
        // listener which sender it concerns.
        notice.setBody(giftNotification.getGift().getSender().getId());
        if (response.isSuccess()) {
            try {
                ResponseAcceptGift res = JsonUtils.fromJson(
                        response.getDataText(), ResponseAcceptGift.class
                );
                // The title carries the chat id returned by the server; it is set only when
                // parsing succeeds.
                notice.setTitle(res.getChatId());
                giftNotification.setStatus(GiftStatus.ACCEPTED);
                // The status change is saved only after parsing succeeds. A JsonException leaves
                // the stored notification unchanged, and the notice still posts without the title
                // set here.
                chatSessionManager.model.getGiftNotificationStore().updateNotification(giftNotification);
            } catch (JsonException e) {
                ChatSessionManager.LOGGER.error("parse ResponseAcceptGift error!", e);
            }
        }
        chatSessionManager.postEvent(notice);
    }

}
