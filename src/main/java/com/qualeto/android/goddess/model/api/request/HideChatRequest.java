/*
 * Describes a POST to chat/hide carrying a single chatId parameter, taken unchanged from the
 * constructor.
 */
package com.qualeto.android.goddess.model.api.request;

public class HideChatRequest extends ApiRequest {

    private String chatId;

    public HideChatRequest(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "chat/hide";
    }

    @Override
    public void buildParams() {
        putParam("chatId", chatId);
    }
}
