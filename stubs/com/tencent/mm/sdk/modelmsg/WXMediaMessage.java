// Stand-in for the WeChat SDK's WXMediaMessage: what is shared.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    public interface IMediaObject {
        boolean checkArgs();
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    boolean checkArgs() {
        return mediaObject != null && mediaObject.checkArgs();
    }
}
