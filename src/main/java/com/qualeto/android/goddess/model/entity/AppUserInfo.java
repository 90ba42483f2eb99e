/*
 * Holds the user's id and raw cookie string, and lazily derives from that string a single
 * "id=value" cookie that Jackson leaves out of JSON.
 */
package com.qualeto.android.goddess.model.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.qualeto.android.goddess.model.IProguardKeeper;

import java.net.HttpCookie;

public class AppUserInfo implements IProguardKeeper {
    private String userId;
    private String cookie;

    @JsonIgnore
    private String appCookie;

    AppUserInfo() {
    }

    public AppUserInfo(String userId, String cookie) {
        this.userId = userId;
        this.cookie = cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
        // Clearing the cached value makes getAppCookie derive it again from the new cookie string.
        this.appCookie = null;
    }

    /**
     * Parses the cookie string with HttpCookie and caches the first cookie named id as "id=value";
     * when cookie is null or holds no id cookie it returns null and tries again on the next call.
     */
    public String getAppCookie() {
        if (this.appCookie == null && this.cookie != null) {
            for (HttpCookie httpCookie : HttpCookie.parse(this.cookie)) {
                if ("id".equals(httpCookie.getName())) {
                    this.appCookie = httpCookie.getName() + "=" + httpCookie.getValue();
                    break;
                }
            }
        }
        return appCookie;
    }

    public String getUserId() {
        return userId;
    }
}
