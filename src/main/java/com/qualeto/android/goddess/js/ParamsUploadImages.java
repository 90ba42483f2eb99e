/*
 * Parameters for uploadImage: an optional local path and the page's success and error functions;
 * an empty path opens the picker first.
 */
package com.qualeto.android.goddess.js;

public class ParamsUploadImages {
    private String localImagePath;
    private String success;
    private String error;

    public String getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }
}
