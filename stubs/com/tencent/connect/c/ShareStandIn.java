// Stand-in for the QQ app behind the QQ open SDK's share classes: it checks the share the way the SDK does (a
// target URL and a title are needed) and answers the listener on the main thread: an error for a share it can't take,
// otherwise completion: the share is handed to QQ, whose share screen opens (an activity of package com.tencent.mobileqq,
// with the share's parameters as extras); nothing leaves the device.
package com.tencent.connect.c;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.b.QQToken;
import com.tencent.tauth.b_2;
import com.tencent.tauth.c_2;

import org.json.JSONException;
import org.json.JSONObject;

abstract class ShareStandIn {
    private final QQToken token;

    ShareStandIn(QQToken token) {
        this.token = token;
    }

    void share(Activity activity, final Bundle params, final b_2 listener) {
        final String error;
        if (token == null || token.getAppId() == null) {
            error = "app id missing";
        } else if (isEmpty(params.getString("targetUrl"))) {
            error = "targetUrl missing";
        } else if (isEmpty(params.getString("title"))) {
            error = "title missing";
        } else {
            error = null;
            activity.startActivity(new Intent().setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.ShareActivity").putExtras(params));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.a(new c_2(error));
                } else {
                    JSONObject response = new JSONObject();
                    try {
                        response.put("ret", 0);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    listener.a(response);
                }
            }
        });
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
