/*
 * Loading dialog parameters: optional message text and the page function called when the dialog is
 * cancelled.
 */
package com.qualeto.android.goddess.js;

public class ParamsProgressingDialog {
    private String msg;
    private String cancel;

    public String getCancel() {
        return cancel;
    }

    public String getMsg() {
        return msg;
    }
}
