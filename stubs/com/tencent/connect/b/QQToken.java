// Stand-in for the QQ open SDK's QQToken: the app id a share is made for.
package com.tencent.connect.b;

public class QQToken {
    private final String appId;

    QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
