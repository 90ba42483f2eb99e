/*
 * Runs Alipay's PayTask.pay for one order string and wraps the raw result in AliPayResult. It logs
 * that result and then posts an AliPayResultRunnable through UiThreadUtils, so the toast or
 * activity start happens on the UI thread rather than on the thread that waited for pay to return.
 */
package com.qualeto.android.goddess.action;

import com.alipay.sdk.app.PayTask;
import com.qualeto.android.goddess.model.entity.pay.AliPayResult;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.util.UiThreadUtils;

class AliPayTaskRunnable implements Runnable {
    final String orderInfo;
    final PaymentManager payController;
    final BaseActivity activity;

    AliPayTaskRunnable(PaymentManager payController, BaseActivity activity, String orderInfo) {
        this.payController = payController;
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造支付宝任务
        PayTask aliPay = new PayTask(activity);
        // 调用支付宝支付接口
        final String result = aliPay.pay(orderInfo);
        final AliPayResult payResult = new AliPayResult(result);

        // 输出支付宝支付结果，并在主线程处理
        PaymentManager.logger.debug("支付宝支付结果：" + result);
        // Passing this gives the result handler the activity and PaymentManager held by this task.
        UiThreadUtils.post(new AliPayResultRunnable(this, payResult, result));
    }
}
