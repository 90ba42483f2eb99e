/*
 * Parses the product list and earnest balance from the reply and writes the balance onto the
 * current user's detail. It then posts a ProductBundle with code, message, balance and products.
 * Unlike the pay-status callbacks, it does not call saveUser afterwards.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.request.ProductRequest;
import com.qualeto.android.goddess.model.api.response.ResponseProducts;
import com.qualeto.android.goddess.model.entity.pay.Product;
import com.qualeto.android.goddess.model.event2.ProductBundle;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.math.BigDecimal;
import java.util.List;

class ProductListCallback implements ResponseCallback {
    final ProductRequest request;
    final PaymentManager payController;

    ProductListCallback(PaymentManager payController, ProductRequest request) {
        this.payController = payController;
        this.request = request;
    }

    @Override
    public void onResponse(ApiResponse response) {
        List<Product> list = null;
        BigDecimal balance = null;
        if(response.isSuccess()) {
            try {
                ResponseProducts responseProducts = JsonUtils.fromJson(
                        response.getData().toString(), ResponseProducts.class);
                balance = responseProducts.getEarnestBalance();
                // intValue drops any fractional part, so a balance of 8.9 becomes 8.
                payController.model.getCurrentUser().getDetail().setEarnestBalance(balance.intValue());
                // If product parsing throws a JsonException after the balance was read, the event
                // carries the balance but a null list.
                list = Product.parse(responseProducts.getProducts());
            } catch (JsonException e) {
                PaymentManager.logger.error(e.toString(), e);
            }
        } else {
            PaymentManager.logger.debug("=== Failed : " + request.getPath() + response.getMessage());
        }

        // The event is posted on failure too, with both balance and list null.
        EventBus.post(new ProductBundle(response.getCode(), response.getMessage(),
                balance, list));
    }
}
