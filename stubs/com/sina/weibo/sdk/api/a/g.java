// Stand-in for the Weibo SDK's SendMultiMessageToWeiboRequest, under its renamed name.
package com.sina.weibo.sdk.api.a;

public class g {
    /** transaction */
    public String a;
    /** multiMessage */
    public com.sina.weibo.sdk.api.h b;
}
