/*
 * Single-chat record that adds a remaining-time countdown, the time of its last calculation, a
 * total duration and converserId to ChatBase. Everything else comes from ChatBase, including JSON
 * handling.
 */
package com.qualeto.android.goddess.model.entity.chat;

import java.io.Serializable;

public class SingleChatBase extends ChatBase implements Serializable {
    private static final long serialVersionUID = -8097992785573522609L;
    private Long remainTimeInMs;
    private long lastCalRemainTimeInMs;
    /**
     * Defaults to 86,400,000 ms, which is 24 hours, unless setTotalTimeInMs replaces it.
     */
    private long totalTimeInMs = 86400000;
    private String converserId;

    /**
     * Boxed Long that stays null until setRemainTimeInMs is called, so callers that unbox it must
     * check for null first.
     */
    public Long getRemainTimeInMs() {
        return remainTimeInMs;
    }

    public void setRemainTimeInMs(Long remainTimeInMs) {
        this.remainTimeInMs = remainTimeInMs;
    }

    public long getLastCalRemainTimeInMs() {
        return lastCalRemainTimeInMs;
    }

    public void setLastCalRemainTimeInMs(long lastCalRemainTimeInMs) {
        this.lastCalRemainTimeInMs = lastCalRemainTimeInMs;
    }

    public long getTotalTimeInMs() {
        return this.totalTimeInMs;
    }

    public void setTotalTimeInMs(long totalTimeInMs) {
        this.totalTimeInMs = totalTimeInMs;
    }

    public String getConverserId() {
        return converserId;
    }

    public void setConverserId(String converserId) {
        this.converserId = converserId;
    }
}
