/*
 * Sends each mobile chat message to the converter for its runtime subtype, and offers conversion
 * of one message or of a list. convert gets a match from getConverter, which runs a chain of
 * instanceof tests, and then calls that converter's convert. convertAll calls convert on each
 * element and drops null results. Each concrete converter is created on first use and kept in a
 * static field, so all callers share one instance per type for as long as the class is loaded.
 */
package com.qualeto.android.goddess.model.chat.convert;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileGiftChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCallChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileImageChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileImageGoddessCallChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileSystemChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileTextChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileVideoGoddessCallChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileVoiceChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileVoiceGoddessCallChatMessage;

import java.util.List;

public class ChatMessageConverter {
    /**
     * Each converter field is null until its get...Converter method is first called, which then
     * creates and stores it.
     */
    private static TextMessageConverter textConverter;
    private static ImageMessageConverter imageConverter;
    private static VoiceMessageConverter voiceConverter;
    private static SystemMessageConverter systemConverter;

    private static GoddessCallMessageConverter goddessCallConverter;
    private static GoddessCallImageMessageConverter goddessCallImageConverter;
    private static GoddessCallVoiceMessageConverter goddessCallVoiceConverter;
    private static GoddessCallVideoMessageConverter goddessCallVideoConverter;

    private static GiftMessageConverter giftConverter;

    /**
     * Returns null when no converter matches. This includes a null message, because null fails
     * every instanceof test in getConverter.
     */
    public static ChatMessage convert(MobileChatMessage mobileChatMessage, String userId) {
        BaseChatMessageConverter converter = getConverter(mobileChatMessage);
        return (converter != null) ? converter.convert(mobileChatMessage, userId) : null;
    }

    /**
     * Always returns a new, modifiable list, never null. When CommonUtils.isNullOrEmpty holds for
     * the input, the loop is skipped and the list stays empty. For example, three inputs where one
     * has an unsupported subtype give a list of two, in input order.
     */
    public static List<ChatMessage> convertAll(List<MobileChatMessage> mobileChatMessages, String userId) {
        List<ChatMessage> chatMessages = Lists.newArrayList();

        if (!CommonUtils.isNullOrEmpty(mobileChatMessages)) {
            for (MobileChatMessage mobileChatMessage : mobileChatMessages) {
                ChatMessage chatMessage = convert(mobileChatMessage, userId);
                // Unsupported subtypes and null elements convert to null and are left out rather
                // than added as holes.
                if (chatMessage != null) {
                    chatMessages.add(chatMessage);
                }
            }
        }

        return chatMessages;
    }

    private static BaseChatMessageConverter getConverter(MobileChatMessage mobileChatMessage) {
        BaseChatMessageConverter converter = null;

        // The first instanceof test that matches picks the converter. A new type that extends one
        // already listed must be tested before its parent, or its own branch is never reached.
        if (mobileChatMessage instanceof MobileTextChatMessage) {
            converter = getTextConverter();
        } else if (mobileChatMessage instanceof MobileSystemChatMessage) {
            converter = getSystemConverter();
        } else if (mobileChatMessage instanceof MobileImageChatMessage) {
            converter = getImageConverter();
        } else if (mobileChatMessage instanceof MobileVoiceChatMessage) {
            converter = getVoiceConverter();
        } else if (mobileChatMessage instanceof MobileGoddessCallChatMessage) {
            converter = getGoddessCallConverter();
        } else if (mobileChatMessage instanceof MobileImageGoddessCallChatMessage) {
            converter = getGoddessCallImageConverter();
        } else if (mobileChatMessage instanceof MobileVoiceGoddessCallChatMessage) {
            converter = getGoddessCallVoiceConverter();
        } else if (mobileChatMessage instanceof MobileVideoGoddessCallChatMessage) {
            converter = getGoddessCallVideoConverter();
        } else if (mobileChatMessage instanceof MobileGiftChatMessage) {
            converter = getGiftConverter();
        } else {
            // Any other subtype, and a null message, leaves converter null. An
            // UnsupportedOperationException that names the message is built and handed to a_2.a;
            // it is not thrown from here.
            com.crashlytics.android.a_2.a(new UnsupportedOperationException("unsupported mobileChatMessage" + mobileChatMessage));
        }

        return converter;
    }

    /**
     * Each getter creates its converter on the first call and returns the same instance
     * afterwards. The converters hold no fields that change per message, so one instance can serve
     * every message.
     */
    private static TextMessageConverter getTextConverter() {
        if (textConverter == null) {
            textConverter = new TextMessageConverter();
        }
        return textConverter;
    }

    private static SystemMessageConverter getSystemConverter() {
        if (systemConverter == null) {
            systemConverter = new SystemMessageConverter();
        }
        return systemConverter;
    }

    private static ImageMessageConverter getImageConverter() {
        if (imageConverter == null) {
            imageConverter = new ImageMessageConverter();
        }
        return imageConverter;
    }

    private static VoiceMessageConverter getVoiceConverter() {
        if (voiceConverter == null) {
            voiceConverter = new VoiceMessageConverter();
        }
        return voiceConverter;
    }

    private static GoddessCallMessageConverter getGoddessCallConverter() {
        if (goddessCallConverter == null) {
            goddessCallConverter = new GoddessCallMessageConverter();
        }
        return goddessCallConverter;
    }

    private static GoddessCallImageMessageConverter getGoddessCallImageConverter() {
        if (goddessCallImageConverter == null) {
            goddessCallImageConverter = new GoddessCallImageMessageConverter();
        }
        return goddessCallImageConverter;
    }

    private static GoddessCallVoiceMessageConverter getGoddessCallVoiceConverter() {
        if (goddessCallVoiceConverter == null) {
            goddessCallVoiceConverter = new GoddessCallVoiceMessageConverter();
        }
        return goddessCallVoiceConverter;
    }

    private static GoddessCallVideoMessageConverter getGoddessCallVideoConverter() {
        if (goddessCallVideoConverter == null) {
            goddessCallVideoConverter = new GoddessCallVideoMessageConverter();
        }
        return goddessCallVideoConverter;
    }

    private static GiftMessageConverter getGiftConverter() {
        if (giftConverter == null) {
            giftConverter = new GiftMessageConverter();
        }
        return giftConverter;
    }
}
