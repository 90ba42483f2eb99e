/*
 * Parameters for showDialog: an optional title and message, and a button array whose first two
 * entries are used.
 */
package com.qualeto.android.goddess.js;

public class ParamsShowConfirmDialog {
    private String title;
    private JsButton[] btns;
    private String msg;

    public String getTitle() {
        return title;
    }

    public JsButton[] getBtns() {
        return btns;
    }

    public String getMsg() {
        return msg;
    }
}
