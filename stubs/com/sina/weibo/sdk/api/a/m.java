// Stand-in for the Weibo SDK's WeiboShareSDK, under its renamed name. The share API it makes plays the Weibo client
// of a_2: when it is installed, registration works, and a post with text or an image is taken: it opens Weibo's
// composer (an activity of package com.sina.weibo, extras text/image); nothing leaves the device.
package com.sina.weibo.sdk.api.a;

import android.content.Context;
import android.content.Intent;

public class m {

    /** createWeiboAPI(context, appKey, checkSignature) */
    public static f a(final Context context, final String appKey, boolean checkSignature) {
        return new f() {
            @Override
            public boolean c() {
                return appKey != null && a();
            }

            @Override
            public boolean a() {
                return a_2.a(context) != null;
            }

            @Override
            public int b() {
                b_2 info = a_2.a(context);
                return info == null ? -1 : info.b;
            }

            @Override
            public boolean a(g request) {
                boolean taken = c() && request != null && request.b != null
                        && ((request.b.a != null && request.b.a.g != null) || request.b.b != null);
                if (taken) {
                    Intent composer = new Intent().setClassName(a_2.WEIBO_PACKAGE, a_2.WEIBO_PACKAGE + ".ShareActivity");
                    composer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    composer.putExtra("text", request.b.a == null ? null : request.b.a.g);
                    composer.putExtra("image", request.b.b == null ? null : request.b.b.h);
                    context.startActivity(composer);
                }
                return taken;
            }
        };
    }
}
