/*
 * Names of the page functions chooseImages calls with the selected image as JSON, or with a cancel
 * message.
 */
package com.qualeto.android.goddess.js;

public class ParamsSelectImage {
    private String success;
    private String cancel;

    public String getCancel() {
        return cancel;
    }

    public String getSuccess() {
        return success;
    }
}
