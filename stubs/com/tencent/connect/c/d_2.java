// Stand-in for the QQ open SDK's QzoneShare, under its renamed name.
package com.tencent.connect.c;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.b.QQToken;
import com.tencent.tauth.b_2;

public class d_2 extends ShareStandIn {

    public d_2(Activity activity, QQToken token) {
        super(token);
    }

    /** shareToQzone(activity, params, listener) */
    public void a(Activity activity, Bundle params, b_2 listener) {
        share(activity, params, listener);
    }
}
