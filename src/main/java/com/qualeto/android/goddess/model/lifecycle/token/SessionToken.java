/*
 * Holds a session id string fixed at construction and exposed only through a getter.
 */
package com.qualeto.android.goddess.model.lifecycle.token;

public class SessionToken {

    private String sessionId;

    public SessionToken(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
