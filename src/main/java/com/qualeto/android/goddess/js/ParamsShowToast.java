/*
 * Parameter for showToast: the message text to display.
 */
package com.qualeto.android.goddess.js;

public class ParamsShowToast {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
