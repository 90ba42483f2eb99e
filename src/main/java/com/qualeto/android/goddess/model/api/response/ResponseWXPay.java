/*
 * Wraps a WeChat pay request object and returns it from one getter, or null if none was stored.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileWechatPayRequest;

/**
 * Callback for wechat pay info.
 *
 */
public class ResponseWXPay {

    private MobileWechatPayRequest payRequest;

    public MobileWechatPayRequest getPayRequest() {
        return payRequest;
    }
}
