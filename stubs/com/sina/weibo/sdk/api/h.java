// Stand-in for the Weibo SDK's WeiboMultiMessage, under its renamed name.
package com.sina.weibo.sdk.api;

public class h {
    /** textObject */
    public TextObject a;
    /** imageObject */
    public ImageObject b;
}
