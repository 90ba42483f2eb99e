// Stand-in for the Weibo SDK's WeiboException, under its renamed name.
package com.sina.weibo.sdk.a;

public class a_2 extends RuntimeException {

    public a_2(Throwable cause) {
        super(cause);
    }
}
