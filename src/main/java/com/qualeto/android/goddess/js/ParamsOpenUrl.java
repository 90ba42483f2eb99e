/*
 * Parameters for opening a URL in a new WebView screen, plus a flag passed along.
 */
package com.qualeto.android.goddess.js;

public class ParamsOpenUrl {

    private String url;
    private boolean needClose;

    public String getUrl() {
        return url;
    }

    public boolean isNeedClose() {
        return needClose;
    }
}
