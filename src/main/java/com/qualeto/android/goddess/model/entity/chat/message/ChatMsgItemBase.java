/*
 * Root of the chat message types, converting any subclass to JSON and back. It works like
 * ChatItemBase, except that deserialize skips parsing for null input. Errors are logged, and the
 * caller gets an empty string or null.
 */
package com.qualeto.android.goddess.model.entity.chat.message;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.qualeto.android.goddess.util.JsonUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The minimal class type id written into the JSON lets deserialize recreate the concrete message
 * subclass, such as ChatMsgGift.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS)
public class ChatMsgItemBase {
    @JsonIgnore
    private static final Logger logger = LoggerFactory.getLogger(ChatMsgItemBase.class);

    public String serialize() {
        String serializedstr = "";
        try {
            serializedstr = JsonUtils.toJson(this);
        } catch (Exception e1) {
            logger.error("serialize chat msg err", e1);
        }
        return serializedstr;
    }

    /**
     * Returns null both for null data and for JSON that fails to parse; only the parse failure is
     * logged.
     */
    public static ChatMsgItemBase deserialize(String data) {
        ChatMsgItemBase chatItem = null;
        if (data != null) {
            try {
                chatItem = JsonUtils.fromJson(data, ChatMsgItemBase.class);
            } catch (Exception e1) {
                logger.error("deserialize chat msg err", e1);
            }
        }
        return chatItem;
    }
}
