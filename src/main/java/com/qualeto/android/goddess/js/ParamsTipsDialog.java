/*
 * Parameters holding a message and an ok value, shaped like the other dialog parameters.
 */
package com.qualeto.android.goddess.js;

public class ParamsTipsDialog {
    private String msg;
    private String ok;

    public String getMsg() {
        return msg;
    }

    public String getOk() {
        return ok;
    }
}
