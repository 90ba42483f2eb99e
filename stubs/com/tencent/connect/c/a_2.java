// Stand-in for the QQ open SDK's QQShare, under its renamed name.
package com.tencent.connect.c;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.b.QQToken;
import com.tencent.tauth.b_2;

public class a_2 extends ShareStandIn {

    public a_2(Activity activity, QQToken token) {
        super(token);
    }

    /** shareToQQ(activity, params, listener) */
    public void a(Activity activity, Bundle params, b_2 listener) {
        share(activity, params, listener);
    }
}
