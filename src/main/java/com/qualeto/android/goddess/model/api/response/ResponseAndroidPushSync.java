/*
 * Holds push connection settings: server address, client id, user name, password and a topic list,
 * each returned by its getter as stored.
 */
package com.qualeto.android.goddess.model.api.response;

import java.util.List;

public class ResponseAndroidPushSync {
    /**
     * 推送密码
     */
    private String password;

    /**
     * 推送服务器地址
     */
    private String server;

    /**
     * 推送clientId
     */
    private String clientId;

    /**
     * 推送topics
     */
    private List<String> topics;

    /**
     * 推送的userName
     */
    private String userName;

    public String getPassword() {
        return password;
    }

    public String getServer() {
        return server;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * The topics list is returned by reference rather than copied, so changes made through it
     * reach this object.
     */
    public List<String> getTopics() {
        return topics;
    }

    public String getUserName() {
        return userName;
    }
}
