/*
 * Passes the url from WeiboRequestHandler to a ShortUrlResultListener. That url is the short one
 * or, when the request fails, the original.
 */
package com.qualeto.android.goddess.util;

import android.app.Activity;

import com.qualeto.android.goddess.ui.EventManager;

final class ShortUrlCallback extends WeiboRequestHandler {
    final ShortUrlResultListener resultListener;

    ShortUrlCallback(Activity activity, EventManager eventBus, String originalUrl,
            ShortUrlResultListener resultListener) {
        super(activity, eventBus, originalUrl);
        this.resultListener = resultListener;
    }

    @Override
    protected void onResult(String url) {
        resultListener.onResult(url);
    }
}
