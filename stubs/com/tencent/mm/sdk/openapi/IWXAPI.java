// Stand-in for the WeChat SDK's IWXAPI.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** Whether the request was handed to WeChat. */
    boolean sendReq(BaseReq req);

    /** Whether the intent carried an answer from WeChat; if so the handler got it. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
