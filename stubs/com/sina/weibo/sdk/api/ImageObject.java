// Stand-in for the Weibo SDK's ImageObject: the image of a post, as a local file.
package com.sina.weibo.sdk.api;

public class ImageObject {
    /** imagePath */
    public String h;
}
