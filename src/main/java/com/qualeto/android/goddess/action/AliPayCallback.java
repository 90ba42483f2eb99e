/*
 * Handles the server's answer to an Alipay pay request. On success, the response data is parsed
 * into ResponseAliPay and its order info goes to PaymentManager.openPaymentPage with the captured
 * activity. On failure, the user sees a toast with the server's message, or a default retry text
 * when that message is blank. Both paths log the request path.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.request.AlipayPayRequest;
import com.qualeto.android.goddess.model.api.response.ResponseAliPay;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.common.json.JsonException;

class AliPayCallback implements ResponseCallback {
    final AlipayPayRequest request;
    final PaymentManager payController;
    final BaseActivity activity;

    AliPayCallback(PaymentManager payController, BaseActivity activity, AlipayPayRequest request) {
        this.payController = payController;
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.isSuccess()) {
            try {
                ResponseAliPay alipayResponse = JsonUtils.fromJson(
                        response.getData().toString(), ResponseAliPay.class);
                payController.openPaymentPage(activity, alipayResponse.getOrderInfo());
                PaymentManager.logger.debug("=== Succeeded : " + request.getPath() + response.getMessage());
            } catch (JsonException e) {
                // A JsonException is only logged here, so no payment page opens and no toast is
                // shown.
                PaymentManager.logger.error(e.toString(), e);
            }
        } else {
            // Blank covers null, empty and whitespace-only messages, and all of them fall back to
            // the default text below.
            if(org.apache.commons.lang.StringUtils.isNotBlank(response.getMessage())) {
                ToastUtils.showToastWithDuration(response.getMessage(), 1);
            } else {
                ToastUtils.showToastWithDuration("支付失败，请重试", 1);
            }
            PaymentManager.logger.debug("=== Failed : " + request.getPath() + response.getMessage());
        }
    }
}
