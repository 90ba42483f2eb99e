package com.qualeto.android.goddess.model.entity.chat;

/**
 * Marks one id as read; the time it was marked is kept with it.
 */
public class VoiceReadStatus {
    private String id;
    private long createTime;

    VoiceReadStatus() {
    }

    public VoiceReadStatus(String id, long createTime) {
        this.id = id;
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }
}
