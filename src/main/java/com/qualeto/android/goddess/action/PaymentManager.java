/*
 * Starts purchases through two payment routes and asks the server for their status. WeChat orders
 * use WechatPayRequest2 and WechatPayStatusRequest; Alipay orders use AlipayPayRequest and
 * AlipayStatusRequest. Each is sent through BaseRequester with its own callback. Order ids kept in
 * the service DAO as prepay ids and Alipay results are queried again by retryPendingPurchases.
 * Every PaymentManager shares one static WeChat API instance.
 */
package com.qualeto.android.goddess.action;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.api.request.AlipayPayRequest;
import com.qualeto.android.goddess.model.api.request.AlipayStatusRequest;
import com.qualeto.android.goddess.model.api.request.ProductRequest;
import com.qualeto.android.goddess.model.api.request.WechatPayRequest2;
import com.qualeto.android.goddess.model.api.request.WechatPayStatusRequest;
import com.qualeto.android.goddess.model.entity.pay.Product;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentManager extends BaseRequester {

    static final Logger logger = LoggerFactory.getLogger(
            PaymentManager.class
    );

    /**
     * Created once when the class loads, with the application instance and a null app id. The id
     * is registered in the constructor and again in isWxAppInstalled.
     */
    static final IWXAPI wxApi = WXAPIFactory.createWXAPI(
            MainApplication.getInstance(), null
    );

    public PaymentManager() {
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Creates a WeChat pay order from the product id. WechatPayCallback receives the reply
     * together with the request that produced it.
     */
    public void purchaseProduct(BaseActivity activity, Product product) {
        WechatPayRequest2 request = new WechatPayRequest2(
                product.getId()
        );
        requestWithDialog(activity, request, new WechatPayCallback(this, request));
    }

    /**
     * Queries a WeChat order's status behind a progress_verification dialog, handing the order id
     * and request to PendingEarnestRemoveCallback.
     */
    public void checkWechatPayStatus(BaseActivity activity, String orderId) {
        WechatPayStatusRequest request = new WechatPayStatusRequest(orderId);
        requestWithDialog(activity, R.string.progress_verification,
                request, new PendingEarnestRemoveCallback(this, orderId, request)
        );
    }

    /**
     * Sends a status query for every stored prepay id, without a dialog. Each callback gets the
     * same ids list. Whatever ids that list holds when removeAll runs are dropped from pending,
     * and the rest is written back with setPrepayIds.
     */
    private void retryPendingOrders() {
        List<String> pending = AppModelManager.getInstance().getServiceDao().getPrepayIds();
        // An empty list sends nothing and leaves the stored ids untouched.
        if (!pending.isEmpty()) {
            ArrayList<String> ids = new ArrayList<String>();
            for (String orderId : pending) {
                WechatPayStatusRequest request = new WechatPayStatusRequest(orderId);
                request(request, new PendingEarnestAddCallback(this, ids, orderId, request));
            }
            pending.removeAll(ids);
            model.getServiceDao().setPrepayIds(pending);
        }
    }

    /**
     * Creates an Alipay order from the product id. AliPayCallback receives the activity and the
     * request.
     */
    public void purchaseProductWithCoupon(BaseActivity activity, Product product) {
        AlipayPayRequest request = new AlipayPayRequest(product.getId());
        requestWithDialog(activity, request, new AliPayCallback(this, activity, request));
    }

    /**
     * Queries an Alipay order's status behind a progress_verification dialog, handing the order id
     * to EarnestRefundRemoveCallback.
     */
    public void purchaseGift(BaseActivity activity, String orderId) {
        AlipayStatusRequest request = new AlipayStatusRequest(orderId);
        requestWithDialog(activity, R.string.progress_verification,
                request, new EarnestRefundRemoveCallback(this, orderId, request)
        );
    }

    /**
     * Runs AliPayTaskRunnable on a new thread so the caller returns at once; no reference to that
     * thread is kept.
     */
    final void openPaymentPage(BaseActivity activity, String payInfo) {
        AliPayTaskRunnable task = new AliPayTaskRunnable(this, activity, payInfo);
        new Thread(task).start();
    }

    /**
     * Works the same way as retryPendingOrders, but for stored Alipay results: queries go through
     * AlipayStatusRequest and EarnestRefundAddCallback, and the remainder is saved with
     * setAlipayResults.
     */
    private void retryPendingGifts() {
        List<String> pending = AppModelManager.getInstance().getServiceDao().getAlipayResults();
        if (!pending.isEmpty()) {
            ArrayList<String> ids = new ArrayList<String>();
            for (String orderId : pending) {
                AlipayStatusRequest request = new AlipayStatusRequest(orderId);
                request(request, new EarnestRefundAddCallback(this, ids, orderId, request));
            }
            pending.removeAll(ids);
            model.getServiceDao().setAlipayResults(pending);
        }
    }

    /**
     * WeChat orders are queried first, then Alipay ones.
     */
    public void retryPendingPurchases() {
        retryPendingOrders();
        retryPendingGifts();
    }

    public void loadProducts() {
        ProductRequest request = new ProductRequest();
        // Unlike the other requests here, this one passes a "loadProducts" string as the first
        // argument to request.
        request("loadProducts", request, new ProductListCallback(this, request));
    }

    public boolean isWxAppInstalled() {
        // Returns true only when the WeChat app is installed and registering the id succeeds.
        // Because && short-circuits, registration is tried only when the app is installed.
        return wxApi.isWXAppInstalled() &&
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
