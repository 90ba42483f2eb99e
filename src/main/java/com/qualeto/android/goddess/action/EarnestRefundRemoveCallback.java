/*
 * Handles the server's check of one stored Alipay result. On success, it removes that string from
 * the stored Alipay result list, reads the earnest balance from the reply, writes it onto the
 * current user and saves the user. On failure, it only logs. A PriceHolder with code, message and
 * balance is posted in every case; its balance is null when the call failed or parsing threw.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.request.AlipayStatusRequest;
import com.qualeto.android.goddess.model.api.response.ResponsePayStatus;
import com.qualeto.android.goddess.model.event2.PriceHolder;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;

import java.math.BigDecimal;
import java.util.List;

class EarnestRefundRemoveCallback implements ResponseCallback {
    final String pendingItem;
    final AlipayStatusRequest request;
    final PaymentManager payController;

    EarnestRefundRemoveCallback(PaymentManager payController, String pendingItem, AlipayStatusRequest request) {
        this.payController = payController;
        this.pendingItem = pendingItem;
        this.request = request;
    }

    @Override
    public void onResponse(ApiResponse response) {
        BigDecimal balance = null;
        if(response.isSuccess()) {
            List<String> pendingList = payController.model.getServiceDao().getAlipayResults();
            // remove drops only the first equal string, so a result stored twice leaves one copy.
            // The list is written back before parsing, so a later parse error still keeps the
            // removal.
            pendingList.remove(pendingItem);
            payController.model.getServiceDao().setAlipayResults(pendingList);
            try {
                ResponsePayStatus statusResponse = JsonUtils.fromJson(
                        response.getData().toString(), ResponsePayStatus.class);
                balance = statusResponse.getEarnestBalance();
                // intValue drops any fractional part, so a balance of 12.50 is stored as 12. If
                // this step throws, the user is not saved, but the event still carries the parsed
                // balance.
                payController.model.getCurrentUser().getDetail().setEarnestBalance(balance.intValue());
                payController.model.getGiftDao().saveUser(payController.model.getCurrentUser());
            } catch (Exception e) {
                PaymentManager.logger.error(e.toString(), e);
            }
        } else {
            PaymentManager.logger.debug("=== Failed : " + request.getPath()+response.getMessage());
        }
        EventBus.post(new PriceHolder(response.getCode(), response.getMessage(), balance));
    }
}
