// Stand-in for the Weibo SDK's RequestListener, under its renamed name.
package com.sina.weibo.sdk.net;

public interface g {
    /** onComplete(response) */
    void a(String response);

    /** onWeiboException(e) */
    void a(com.sina.weibo.sdk.a.a_2 e);
}
