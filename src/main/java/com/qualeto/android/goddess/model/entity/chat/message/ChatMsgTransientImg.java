package com.qualeto.android.goddess.model.entity.chat.message;

/**
 * An image that may be viewed once; after it has been read the chat shows a hint instead of it.
 */
public class ChatMsgTransientImg extends ChatMsgImgBase {
    private boolean read;

    public boolean isRead() {
        return read;
    }
}
