/*
 * Describes a POST to feedback that sends the user's message as content and a contact string as
 * contact, both passed through unchanged from the constructor.
 */
package com.qualeto.android.goddess.model.api.request;

public class FeedbackRequest extends ApiRequest {

    private String content;
    private String contact;

    public FeedbackRequest(String content, String contact) {
        this.content = content;
        this.contact = contact;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "feedback";
    }

    @Override
    public void buildParams() {
        putParam("content", content);
        putParam("contact", contact);
    }
}
