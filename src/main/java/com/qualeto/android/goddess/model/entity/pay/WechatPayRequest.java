/*
 * Read-only copy of the seven pay parameters of a MobileWechatPayRequest, built through parse. The
 * fields have getters only, so outside code cannot change them after parsing.
 */
package com.qualeto.android.goddess.model.entity.pay;

import com.qualeto.venus.model.domain.mobile.MobileWechatPayRequest;

public class WechatPayRequest {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public static WechatPayRequest parse(MobileWechatPayRequest request) {
        // A null source gives null rather than an empty request, so callers must check the result.
        if (request == null) {
            return null;
        }
        WechatPayRequest wechatPayRequest = new WechatPayRequest();
        // Each field is copied one to one with no conversion; timestamp and nonce stay strings
        // exactly as received.
        wechatPayRequest.appId = request.getAppId();
        wechatPayRequest.partnerId = request.getPartnerId();
        wechatPayRequest.prepayId = request.getPrepayId();
        wechatPayRequest.packageValue = request.getPackageValue();
        wechatPayRequest.noncestr = request.getNoncestr();
        wechatPayRequest.timestamp = request.getTimestamp();
        wechatPayRequest.sign = request.getSign();

        return wechatPayRequest;
    }
}
