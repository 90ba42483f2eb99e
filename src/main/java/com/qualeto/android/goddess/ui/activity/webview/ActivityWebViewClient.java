/*
 * Drives the host activity's indeterminate progress indicator from the start and finish of each
 * page load. Once a page finishes, it marks the activity's result as OK when the activity was
 * opened for a result. It refuses pages that report an SSL error.
 */
package com.qualeto.android.goddess.ui.activity.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivityWebViewClient extends WebViewClient {

    final BaseWebViewActivity activity;

    ActivityWebViewClient(BaseWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        activity.setProgressBarIndeterminateVisibility(true);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        activity.setProgressBarIndeterminateVisibility(false);

        // getCallingActivity is non-null only when the activity was started for a result, so a
        // waiting caller sees RESULT_OK after any page completes loading.
        if (activity.getCallingActivity() != null) {
            activity.setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling stops the load, so a page with any certificate error is not shown.
        sslErrorHandler.cancel();
    }
}
