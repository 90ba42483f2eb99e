package com.qualeto.android.goddess.model.entity.chat.message;

import android.media.ExifInterface;

import java.io.IOException;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One chat message as the client keeps it. userId is the other user of the chat; send tells a
 * message of the login user from a received one. The content is the chatMsgItem, and type is the
 * number of its kind (1 text, 2 image, 3 transient image, 4 system, 5 voice, 6 to 9 call, 10 gift).
 * status is 0 when done, 1 while sending and 2 when sending failed.
 */
public class ChatMessage {
    private static final Logger logger = LoggerFactory.getLogger(ChatMessage.class);

    private static final int TYPE_TEXT = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_TRANSIENT_IMAGE = 3;
    private static final int TYPE_SYSTEM = 4;
    private static final int TYPE_VOICE = 5;
    private static final int TYPE_GODDESS_CALL = 6;
    private static final int TYPE_GODDESS_CALL_IMAGE = 7;
    private static final int TYPE_GODDESS_CALL_VOICE = 8;
    private static final int TYPE_GODDESS_CALL_VIDEO = 9;
    private static final int TYPE_GIFT = 10;

    private final boolean send;
    private String msgId;
    private String localMsgId;
    private String userId;
    private long time;
    private int status;
    private int type;
    private ChatMsgItemBase chatMsgItem;

    private boolean needShowTimePoint;
    private String displayTime;

    public ChatMessage(boolean send) {
        this.send = send;
    }

    /**
     * A new message of the login user to userId, with a fresh local id.
     */
    private static ChatMessage newSendMessage(String userId, ChatMsgItemBase item) {
        ChatMessage message = new ChatMessage(true);
        message.setUserId(userId);
        message.setLocalMsgId(UUID.randomUUID().toString());
        message.setChatMsgItem(item);
        return message;
    }

    public static ChatMessage genTextMessage(String userId, String text) {
        ChatMsgText item = new ChatMsgText();
        item.setContent(text);
        return newSendMessage(userId, item);
    }

    /**
     * The picture is shown from imagePath until the server returns its url.
     */
    public static ChatMessage genImageMessage(String userId, String imagePath) {
        ChatMsgImg item = new ChatMsgImg();
        item.setLocalPath(imagePath);
        try {
            item.setImageExifOrientation(new ExifInterface(imagePath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException e) {
            logger.warn("read exif of " + imagePath, e);
        }
        return newSendMessage(userId, item);
    }

    /**
     * localPath is relative to the voice directory.
     */
    public static ChatMessage genVoiceMessage(String userId, long duration, String localPath) {
        ChatMsgVoice item = new ChatMsgVoice();
        item.setDuration(duration);
        item.setLocalPath(localPath);
        return newSendMessage(userId, item);
    }

    /**
     * Takes over what the server copy knows: id, time, status and content. The local id and the
     * user stay, so the stored row is still found by its local id.
     */
    public void update(ChatMessage other) {
        if (other == null) {
            return;
        }
        msgId = other.msgId;
        time = other.time;
        status = other.status;
        type = other.type;
        chatMsgItem = other.chatMsgItem;
    }

    public boolean isSend() {
        return send;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getLocalMsgId() {
        return localMsgId;
    }

    public void setLocalMsgId(String localMsgId) {
        this.localMsgId = localMsgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ChatMsgItemBase getChatMsgItem() {
        return chatMsgItem;
    }

    /**
     * Also sets type to the kind of the item; a null item leaves type as it is.
     */
    public void setChatMsgItem(ChatMsgItemBase chatMsgItem) {
        this.chatMsgItem = chatMsgItem;
        if (chatMsgItem instanceof ChatMsgText) {
            type = TYPE_TEXT;
        } else if (chatMsgItem instanceof ChatMsgImg) {
            type = TYPE_IMAGE;
        } else if (chatMsgItem instanceof ChatMsgTransientImg) {
            type = TYPE_TRANSIENT_IMAGE;
        } else if (chatMsgItem instanceof ChatMsgSys) {
            type = TYPE_SYSTEM;
        } else if (chatMsgItem instanceof ChatMsgVoice) {
            type = TYPE_VOICE;
        } else if (chatMsgItem instanceof ChatMsgGoddessCall) {
            type = TYPE_GODDESS_CALL;
        } else if (chatMsgItem instanceof ChatMsgGoddessCallImage) {
            type = TYPE_GODDESS_CALL_IMAGE;
        } else if (chatMsgItem instanceof ChatMsgGoddessCallVoice) {
            type = TYPE_GODDESS_CALL_VOICE;
        } else if (chatMsgItem instanceof ChatMsgGoddessCallVideo) {
            type = TYPE_GODDESS_CALL_VIDEO;
        } else if (chatMsgItem instanceof ChatMsgGift) {
            type = TYPE_GIFT;
        }
    }

    /**
     * Reads the item from its stored JSON (the extra column); type is set separately.
     */
    public void setExtra(String extra) {
        this.chatMsgItem = ChatMsgItemBase.deserialize(extra);
    }

    public boolean isText() {
        return type == TYPE_TEXT;
    }

    public boolean isImage() {
        return type == TYPE_IMAGE;
    }

    public boolean isVoice() {
        return type == TYPE_VOICE;
    }

    /**
     * True for what a user writes to another, false for system notices.
     */
    public boolean isUserMessage() {
        return type != TYPE_SYSTEM;
    }

    public ChatMsgText getChatMsgText() {
        return (ChatMsgText) chatMsgItem;
    }

    public ChatMsgImg getChatMsgImg() {
        return (ChatMsgImg) chatMsgItem;
    }

    public ChatMsgVoice getChatMsgVoice() {
        return (ChatMsgVoice) chatMsgItem;
    }

    public boolean isNeedShowTimePoint() {
        return needShowTimePoint;
    }

    public void setNeedShowTimePoint(boolean needShowTimePoint) {
        this.needShowTimePoint = needShowTimePoint;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }
}
