/*
 * Fills a chat-list row for a one-to-one session and turns messages into one-line previews.
 * bindSession looks up the user by the session id to get the avatar and title. It then takes the
 * newest stored message under that id and passes it through getPreviewText to make the summary. A
 * missing user, avatar or message gives an empty title or summary, or a null avatar URL, instead
 * of failing. getPreviewText is static and needs only a Context, so it does not rely on a bound
 * row.
 */
package com.qualeto.android.goddess.ui.widget.chatsession;

import android.content.Context;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGift;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGoddessCall;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGoddessCallImage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGoddessCallVideo;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGoddessCallVoice;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgImg;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgItemBase;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgSys;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgText;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgTransientImg;

/**
 * Row of a chat with one user: the user's avatar and nick, and the latest message. The session id
 * is the user's id.
 */
public class ChatSessionSingleChatView extends ChatSessionItemView {

    public ChatSessionSingleChatView(Context context) {
        super(context);
    }

    public void bindSession(ChatSession session) {
        // The shared binding from the base row runs first, and the fields below are set after it.
        bindCommon(session);
        AppModelManager model = AppModelManager.getInstance();
        User user = model.getGiftDao().getUser(session.getId());
        showAvatar(user != null && user.getAvatar() != null ? user.getAvatar().getUrl() : null);
        setTitle(user != null ? user.getNick() : "");
        ChatMessage message = model.getMessageStore().getLatestMessage(session.getId());
        setSummary(message != null ? getPreviewText(getContext(), message) : "");
    }

    /**
     * One line standing for a message: the text of text and system messages, a bracketed word for
     * everything else, and an upgrade hint for kinds this version does not know.
     */
    public static CharSequence getPreviewText(Context context, ChatMessage message) {
        // The order matters: isVoice is asked of the message, not the item, and before the call
        // kinds, so a voice message whose item is a call kind previews as voice. A null item
        // matches no instanceof and ends at the voice test or the upgrade hint.
        ChatMsgItemBase item = message.getChatMsgItem();
        if (item instanceof ChatMsgText) {
            return ((ChatMsgText) item).getContent();
        } else if (item instanceof ChatMsgSys) {
            return ((ChatMsgSys) item).getContent();
        } else if (item instanceof ChatMsgImg || item instanceof ChatMsgTransientImg) {
            return context.getString(R.string.chat_message_preview_image);
        } else if (message.isVoice()) {
            return context.getString(R.string.chat_message_preview_voice);
        } else if (item instanceof ChatMsgGoddessCall || item instanceof ChatMsgGoddessCallImage
                || item instanceof ChatMsgGoddessCallVoice || item instanceof ChatMsgGoddessCallVideo) {
            return context.getString(R.string.chat_message_preview_goddess_call);
        } else if (item instanceof ChatMsgGift) {
            // This is a fixed string, unlike the other bracketed words, which come from string
            // resources.
            return "[礼物]";
        }
        return context.getString(R.string.chat_message_preview_new_type);
    }
}
