/*
 * Wraps a single chat message, exposed read-only through one getter.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileChatMessage;

/**
 * Callback for send message
 *
 */
public class ResponseSendMessage {

    private MobileChatMessage message;

    public MobileChatMessage getMessage() {
        return message;
    }
}
