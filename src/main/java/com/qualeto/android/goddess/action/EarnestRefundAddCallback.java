/*
 * On a successful Alipay status reply, adds one pending result string to a list supplied by the
 * caller. On failure, it only logs the request path. Nothing is written to storage here, so the
 * addition is seen only through the caller's list object.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.request.AlipayStatusRequest;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;

import java.util.List;

class EarnestRefundAddCallback implements ResponseCallback {
    final List pendingList;
    final String pendingItem;
    final AlipayStatusRequest request;
    final PaymentManager payController;

    EarnestRefundAddCallback(PaymentManager payController, List pendingList, String pendingItem, AlipayStatusRequest request) {
        this.payController = payController;
        this.pendingList = pendingList;
        this.pendingItem = pendingItem;
        this.request = request;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if(response.isSuccess()) {
            pendingList.add(pendingItem);
        } else {
            PaymentManager.logger.debug("=== Failed : " + request.getPath());
        }
    }
}
