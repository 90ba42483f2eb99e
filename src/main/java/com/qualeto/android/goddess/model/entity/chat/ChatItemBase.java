/*
 * Root of the chat records: it turns any subclass into a JSON string and back. Failures are logged
 * and swallowed, so callers get an empty string from serialize, or null from deserialize, instead
 * of an exception.
 */
package com.qualeto.android.goddess.model.entity.chat;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.qualeto.android.goddess.util.JsonUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Jackson writes a type id naming the concrete subclass relative to this class. This lets
 * deserialize return a ChatBase or SingleChatBase while asking only for ChatItemBase.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS)
public class ChatItemBase {
    @JsonIgnore
    private static final Logger logger = LoggerFactory.getLogger(ChatItemBase.class);

    public String serialize() {
        String serializedstr = "";
        try {
            serializedstr = JsonUtils.toJson(this);
        } catch (Exception e1) {
            logger.error("serialize chat err", e1);
        }
        return serializedstr;
    }

    public static ChatItemBase deserialize(String data) {
        ChatItemBase chatItem = null;
        try {
            chatItem = JsonUtils.fromJson(data, ChatItemBase.class);
        } catch (Exception e1) {
            logger.error("deserialize chat err", e1);
        }
        return chatItem;
    }
}
