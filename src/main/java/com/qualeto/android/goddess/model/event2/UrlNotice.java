/*
 * Carries a result code and message plus a URL string set only by the constructor.
 */
package com.qualeto.android.goddess.model.event2;

public class UrlNotice extends EventPayload {

    private String url;

    public String getUrl() {
        return url;
    }

    public UrlNotice(int code, String name, String url) {
        super(code, name);
        this.url = url;
    }
}
