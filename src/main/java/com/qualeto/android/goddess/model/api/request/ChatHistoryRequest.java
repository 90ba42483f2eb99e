package com.qualeto.android.goddess.model.api.request;

import org.apache.commons.lang.StringUtils;

public class ChatHistoryRequest extends ApiRequest {
    private String chatId;
    private String maxId;
    private String minId;

    public ChatHistoryRequest(String chatId, String maxId, String minId) {
        this.chatId = chatId;
        this.maxId = maxId;
        this.minId = minId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getPath() {
        return "chat/history-messages";
    }

    @Override
    public void buildParams() {
        putParam("chatId", chatId);
        // maxId and minId are each included only when StringUtils.isNotBlank accepts them, so either bound can be
        // left out on its own. chatId is always sent.
        if (StringUtils.isNotBlank(maxId)) {
            putParam("maxId", maxId);
        }
        if (StringUtils.isNotBlank(minId)) {
            putParam("minId", minId);
        }
    }
}
