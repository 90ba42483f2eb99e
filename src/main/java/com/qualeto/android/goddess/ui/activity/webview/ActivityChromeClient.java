/*
 * Mirrors each page title reported by the WebView into the title of the BaseWebViewActivity that
 * owns it, so the screen header follows the loaded page.
 */
package com.qualeto.android.goddess.ui.activity.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ActivityChromeClient extends WebChromeClient {

    final BaseWebViewActivity activity;

    ActivityChromeClient(BaseWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        activity.setTitle(title);
    }

}
