/*
 * Handles the server's check of one stored WeChat prepay id. On success, it removes that id from
 * the stored prepay id list, reads the earnest balance from the reply, writes it onto the current
 * user and saves the user. On failure, it only logs. A PriceHolder with code, message and balance
 * is posted in every case; its balance is null when the call failed or parsing threw.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.request.WechatPayStatusRequest;
import com.qualeto.android.goddess.model.api.response.ResponsePayStatus;
import com.qualeto.android.goddess.model.event2.PriceHolder;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;

import java.math.BigDecimal;
import java.util.List;

class PendingEarnestRemoveCallback implements ResponseCallback {
    final String pendingItem;
    final WechatPayStatusRequest request;
    final PaymentManager payController;

    PendingEarnestRemoveCallback(PaymentManager payController, String pendingItem, WechatPayStatusRequest request) {
        this.payController = payController;
        this.pendingItem = pendingItem;
        this.request = request;
    }

    @Override
    public void onResponse(ApiResponse response) {
        BigDecimal balance = null;
        if(response.isSuccess()) {
            List<String> pendingList = payController.model.getServiceDao().getPrepayIds();
            // remove drops only the first equal id, so an id stored twice leaves one copy. The
            // list is written back before parsing, so a later parse error still keeps the removal.
            pendingList.remove(pendingItem);
            payController.model.getServiceDao().setPrepayIds(pendingList);
            try {
                ResponsePayStatus statusResponse = JsonUtils.fromJson(
                        response.getData().toString(), ResponsePayStatus.class);
                balance = statusResponse.getEarnestBalance();
                // intValue drops any fractional part, so a balance of 30.75 is stored as 30. If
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
