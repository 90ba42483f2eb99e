package com.qualeto.android.goddess.model.entity;

/**
 * One row of the draft table: unsent text keyed by id.
 */
public class Draft {
    private String id;
    private String content;

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
