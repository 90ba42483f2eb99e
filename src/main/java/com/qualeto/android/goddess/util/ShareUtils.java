/*
 * Helpers for sharing links. They tag urls with utm query parameters, pass a url to an action's
 * share target, and run the Weibo short-url request. shareShortUrl ties that request to the
 * activity's event manager and reports back through ShortUrlResultListener.
 */
package com.qualeto.android.goddess.util;

import android.app.Activity;
import android.content.Context;

import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.entity.share.ShareAction;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

public class ShareUtils {
    private static final Context appContext = MainApplication.getInstance();

    /**
     * The separator depends on whether the url already has a query. Example: "page" becomes
     * "page?utm_source=s&utm_medium=m&utm_campaign=c", and "page?id=1" becomes
     * "page?id=1&utm_source=s&utm_medium=m&utm_campaign=c".
     */
    public static String appendUtmParams(String url, String source, String medium,
            String campaign) {
        StringBuilder builder = new StringBuilder(url);
        builder.append(url.contains("?") ? '&' : '?').append("utm_source=").append(source);
        builder.append("&utm_medium=").append(medium).append("&utm_campaign=").append(campaign);
        return builder.toString();
    }

    public static void shareToPlatform(Activity context, String url, ShareAction shareAction) {
        String shareText = url;
        // An action whose nameResId is 0 shares nothing.
        if (shareAction.nameResId() != 0) {
            com.f.a.b_2.a(context, shareText, context.getString(shareAction.nameResId()));
        }
    }

    /**
     * The listener receives the short url, or the original url when shortening fails, through
     * ShortUrlCallback.
     */
    public static void shareShortUrl(final BaseActivity activity, final String url, final ShortUrlResultListener resultListener) {
        WeiboShortUrl.shortenUrl(url, new ShortUrlCallback(activity,
                activity.getEventManager(), url, resultListener));
    }
}
