/*
 * JSON shape of one dialog button: its label and the page function run on click.
 */
package com.qualeto.android.goddess.js;

public class JsButton {

    private String btnName;
    private String callBackFunc;

    public String getBtnName() {
        return btnName;
    }

    public String getCallBackFunc() {
        return callBackFunc;
    }
}
