/*
 * Turns the server's WeChat pay reply into a PayReq and sends it through the static
 * PaymentManager.wxApi. Every field except appId is copied from the parsed WechatPayRequest. appId
 * is a fixed string, and the same string is registered just before sending. Failures show a toast
 * with the server's message, or a default retry text when it is blank, and log the request path.
 */
package com.qualeto.android.goddess.action;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.qualeto.android.goddess.model.api.request.WechatPayRequest2;
import com.qualeto.android.goddess.model.api.response.ResponseWXPay;
import com.qualeto.android.goddess.model.entity.pay.WechatPayRequest;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.common.json.JsonException;

class WechatPayCallback implements ResponseCallback {
    final WechatPayRequest2 request;
    final PaymentManager payController;

    WechatPayCallback(PaymentManager payController, WechatPayRequest2 request) {
        this.payController = payController;
        this.request = request;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if(response.isSuccess()) {
            try {
                ResponseWXPay responseWXPay = JsonUtils.fromJson(
                        response.getData().toString(), ResponseWXPay.class);
                WechatPayRequest payRequest = WechatPayRequest.parse(responseWXPay.getPayRequest());

                // A new PayReq is built for each reply, so no values carry over from an earlier
                // payment.
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = payRequest.getPartnerId();
                req.prepayId = payRequest.getPrepayId();
                req.packageValue = payRequest.getPackageValue();
                req.nonceStr = payRequest.getNoncestr();
                req.timeStamp = payRequest.getTimestamp();
                req.sign = payRequest.getSign();
                // registerApp runs on every payment, before sendReq, with the same id placed in
                // req.appId.
                PaymentManager.wxApi.registerApp("YOUR_WECHAT_APP_ID");
                PaymentManager.wxApi.sendReq(req);

                PaymentManager.logger.debug("=== Succeeded : " + request.getPath() + response.getMessage());
            } catch (JsonException e) {
                // A parse failure is only logged, so no request is sent to WeChat and no toast
                // appears.
                PaymentManager.logger.error(e.toString(), e);
            }
        } else {
            // Null, empty and whitespace-only messages all fall back to the default text.
            if(org.apache.commons.lang.StringUtils.isNotBlank(response.getMessage())) {
                ToastUtils.showToastWithDuration(response.getMessage(), 1);
            } else {
                ToastUtils.showToastWithDuration("支付失败，请重试", 1);
            }
            PaymentManager.logger.debug("=== Failed : " + request.getPath() + response.getMessage());
        }
    }
}
