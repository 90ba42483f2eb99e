package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.pay.AliPayResult;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

/**
 * Test code only: plays Alipay's cashier answering "paid" (resultStatus 9000) for an order, as the
 * app's AliPayTaskRunnable hands that answer on. The PayTask stand-in itself never answers paid.
 */
public final class AlipayAnswer {
    private AlipayAnswer() {
    }

    public static void paid(BaseActivity activity, String outTradeNo) {
        String result = "resultStatus={9000};memo={};result={partner=\"stub-partner\"&out_trade_no=\"" + outTradeNo
                + "\"&success=\"true\"}";
        AliPayTaskRunnable task = new AliPayTaskRunnable(AppModelManager.getInstance().getPayHelper(), activity, null);
        new AliPayResultRunnable(task, new AliPayResult(result), result).run();
    }
}
