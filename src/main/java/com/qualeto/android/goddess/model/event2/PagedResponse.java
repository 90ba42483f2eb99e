/*
 * Event payload with a title, a page number and a cached flag. The three-argument constructor
 * defaults to page 0 and not cached; page and cached can be changed later, while the title stays
 * fixed.
 */
package com.qualeto.android.goddess.model.event2;

public class PagedResponse extends EventPayload {
    private String title;
    private boolean cached;
    private int page;

    public PagedResponse(int code, String phone, String title) {
        this(code, phone, title, false, 0);
    }

    public PagedResponse(int code, String phone, String title, boolean cached, int page) {
        super(code, phone);
        this.title = title;
        this.cached = cached;
        this.page = page;
    }

    public String getTitle() {
        return title;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }
}
