/*
 * Describes a GET to chat/new-messages: the constructor fixes the chat id, the two message id
 * marks and the preview flag, and buildParams sends all four.
 */
package com.qualeto.android.goddess.model.api.request;

/**
 * 检测是否有新消息
 */
public class ChatNewMessagesRequest extends ApiRequest {
    private String chatId;
    private String maxDownloadedMsgId;
    private String maxReadMsgId;
    private boolean preview;

    public ChatNewMessagesRequest(String chatId, String maxDownloadedMsgId, String maxReadMsgId, boolean preview) {
        this.chatId = chatId;
        this.maxDownloadedMsgId = maxDownloadedMsgId;
        this.maxReadMsgId = maxReadMsgId;
        this.preview = preview;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "chat/new-messages";
    }

    @Override
    public void buildParams() {
        // Unlike ChatHistoryRequest, no parameter is skipped here, and null marks are handed to
        // putParam as they are.
        putParam("chatId", chatId);
        putParam("maxDownloadedMsgId", maxDownloadedMsgId);
        putParam("maxReadMsgId", maxReadMsgId);
        putParam("preview", preview);
    }
}
