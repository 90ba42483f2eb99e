/*
 * Describes a GET to chat/detail that names the chat either by chatId or by userId, and adds the
 * message id marks and a preview flag.
 */
package com.qualeto.android.goddess.model.api.request;

public class ChatDetailRequest extends ApiRequest {
    private String chatId;
    private String userId;
    private String maxDownloadedMsgId;
    private String maxReadMsgId;
    private boolean preview;

    /**
     * Builds a request keyed by userId, so chatId and maxReadMsgId stay null.
     */
    public ChatDetailRequest(String userId, String maxDownloadedMsgId, boolean preview) {
        this.userId = userId;
        this.maxDownloadedMsgId = maxDownloadedMsgId;
        this.preview = preview;
    }

    /**
     * Builds a request keyed by chatId that carries both message marks.
     */
    public ChatDetailRequest(String chatId, String maxDownloadedMsgId, String maxReadMsgId, boolean preview) {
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
        return "chat/detail";
    }

    @Override
    public void buildParams() {
        // chatId takes precedence when set, and userId is sent only when chatId is null, so the
        // userId constructor depends on chatId staying null.
        if (this.chatId != null) {
            putParam("chatId", chatId);
        } else {
            putParam("userId", userId);
        }
        putParam("maxDownloadedMsgId", maxDownloadedMsgId);
        // maxReadMsgId is passed unchanged even when it is null, which is its value after the
        // userId constructor.
        putParam("maxReadMsgId", maxReadMsgId);
        putParam("preview", preview);
    }
}
