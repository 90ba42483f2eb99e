/*
 * Carries a result code and message, with a title and a body each assigned after construction
 * through setters; getBody returns null until setBody runs.
 */
package com.qualeto.android.goddess.model.event2;

public class TextualNotice extends EventPayload {

    private String title;
    private String body;

    public TextualNotice(int code, String name) {
        super(code, name);
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
