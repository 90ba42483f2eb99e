/*
 * Shows a web page whose address comes from launch extras: openPath and openUrl start this
 * activity with a server path or a full address, and getUrl resolves it on first call.
 */
package com.qualeto.android.goddess.ui.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.qualeto.android.goddess.network.ServerFailover;

public class WebViewActivity extends BaseWebViewActivity {
  
    private String url;
  
    private boolean needCheck;

    @Override
    protected String getUrl() {
        // The address is resolved once and cached, so later calls skip the extras.
        if (url == null) {
            Bundle extras = getIntent().getExtras();
            // A path takes precedence over a url when both are set; with neither, the primary
            // domain is loaded.
            if (extras.containsKey("path")) {
                url = ServerFailover.buildUrl(extras.getString("path"));
            } else if (extras.containsKey("url")) {
                url = extras.getString("url");
                // needCheck is only set when a full url is given, otherwise it stays false.
                needCheck = extras.getBoolean("needCheck");
            } else {
                url = ServerFailover.getPrimaryDomain();
            }
        }
        return url;
    }

    public static void openPath(Context context, String path) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }
    
    public static void openUrl(Context context, String url, boolean needCheck) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("needCheck", needCheck);
        context.startActivity(intent);
    }
    
}
