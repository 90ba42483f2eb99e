/*
 * Builds the User for a chat preview with User.parse on its chat. handlePreviewsResponse applies
 * it as a lazy Guava view, so the parsing happens when cacheUsers reads the list.
 */
package com.qualeto.android.goddess.action;

import com.google.common.base.Function;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.venus.model.domain.mobile.MobileChatPreview;

class ChatUserMapper implements Function<MobileChatPreview,User>{
    final ChatSessionManager chatManager;

    ChatUserMapper(ChatSessionManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public User apply(MobileChatPreview preview) {
        return toUser(preview);
    }

    public User toUser(MobileChatPreview preview){
        return User.parse(preview.getChat());
    }
}
