/*
 * Converts a call-reply preview into a ChatSession whose id is the call's id, carrying the
 * preview's unread count, order time and last reply text. handlePreviewsResponse applies it as a
 * lazy Guava transform over the same previews that GoddessCallMapper turns into calls.
 */
package com.qualeto.android.goddess.action;

import com.google.common.base.Function;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCallReplyPreview;

class CallReplySessionMapper implements Function<MobileGoddessCallReplyPreview,ChatSession> {
    final ChatSessionManager chatManager;

    CallReplySessionMapper(ChatSessionManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public ChatSession apply(MobileGoddessCallReplyPreview preview) {
        return toChatSession(preview);
    }

    public ChatSession toChatSession(MobileGoddessCallReplyPreview preview){
        ChatSession session = new ChatSession();
        session.setUnreadCount(preview.getUnreadCount());
        session.setId(preview.getCall().getId());
        // Type 3 is the code every call-reply session gets here, apart from the 1 that
        // ChatSessionMapper uses for chats.
        session.setType(3);
        session.setLastUpdateTime(preview.getOrderTime().getTime());
        session.setExtra(preview.getLastReply());
        return session;
    }
}
