/*
 * Holds one callId string, returned as stored by its getter.
 */
package com.qualeto.android.goddess.model.api.response;

public class ResponseCallPost {
    private String callId;

    public String getCallId() {
        return callId;
    }
}
