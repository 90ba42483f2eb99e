/*
 * Hosts a single JavaScript-enabled WebView that loads the URL a subclass supplies through getUrl.
 * Before loading, it replaces the WebView cookies for the primary server domain with the cookie
 * saved in app settings. The two client classes in this package report page titles and load
 * progress back to this activity. Back navigation walks the page history before leaving, and the
 * WebView is detached and destroyed along with the activity.
 */
package com.qualeto.android.goddess.ui.activity.webview;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.network.ServerFailover;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseWebViewActivity extends BaseActivity {

    private static final Logger logger = LoggerFactory.getLogger(BaseWebViewActivity.class);

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The progress feature has to be requested before setContentView or the window rejects it;
        // ActivityWebViewClient switches this indicator on and off during loads.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_webview);
        getMimiActionBar().setNavIcon(R.drawable.ic_action_bar_close);

        webView = (WebView) findViewById(R.id.web_view);
        webView.setWebChromeClient(new ActivityChromeClient(BaseWebViewActivity.this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ActivityWebViewClient(BaseWebViewActivity.this));

        try {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            // Existing cookies are cleared, only the saved cookie string is set for the primary
            // domain, and then a sync runs so the WebView has it before loading; any exception
            // here is logged and the page still loads.
            String cookieString = AppModelManager.getInstance().getSettingsDao().getCookie();
            cookieManager.removeAllCookie();
            AppModelManager.getInstance().getHttpClient();
            cookieManager.setCookie(ServerFailover.getPrimaryDomain(), cookieString);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            logger.error("Fail to set cookie.", e);
        }

        // The API client's default headers are passed along with this initial request for the
        // subclass URL.
        webView.loadUrl(getUrl(), AppModelManager.getInstance().getApiClient().getDefaultHeaders());
    }

    protected abstract String getUrl();

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's own history first and leaves the activity only when
        // there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) findViewById(android.R.id.content)).removeView(webView);
        // The view is taken out of the content hierarchy before destroy, and both happen before
        // super.onDestroy.
        webView.destroy();

        super.onDestroy();
    }
}
