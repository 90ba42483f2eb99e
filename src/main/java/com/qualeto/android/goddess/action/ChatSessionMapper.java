/*
 * Maps a chat preview to a ChatSession of type 1 whose id is the converser's id. That is the same
 * local id handlePreviewsResponse uses for the chat's messages and its id mapping, while the
 * unread count and update time come from the preview.
 */
package com.qualeto.android.goddess.action;

import com.google.common.base.Function;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.venus.model.domain.mobile.MobileChatPreview;

class ChatSessionMapper implements Function<MobileChatPreview,ChatSession>{
    final ChatSessionManager chatManager;

    ChatSessionMapper(ChatSessionManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public ChatSession apply(MobileChatPreview preview) {
        return toChatSession(preview);
    }

    public ChatSession toChatSession(MobileChatPreview preview){
        ChatSession session = new ChatSession();
        session.setUnreadCount(preview.getUnreadCount());
        session.setId(preview.getChat().getConverser().getId());
        session.setType(1);
        session.setLastUpdateTime(preview.getOrderTime().getTime());
        return session;
    }
}
