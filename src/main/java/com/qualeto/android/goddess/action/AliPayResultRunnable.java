/*
 * Runs on the UI thread with the outcome of an Alipay payment and picks a reaction by its result
 * status. Status "9000" appends the raw result string to the stored Alipay result list and opens
 * MyEarnestMoneyActivity with it. Status "8000" only shows a confirming toast. Any other status,
 * including null, shows a failure toast.
 */
package com.qualeto.android.goddess.action;

import android.text.TextUtils;

import com.qualeto.android.goddess.model.entity.pay.AliPayResult;
import com.qualeto.android.goddess.ui.activity.earnest.MyEarnestMoneyActivity;
import com.qualeto.android.goddess.util.ToastUtils;

import java.util.List;

class AliPayResultRunnable implements Runnable {
    final AliPayResult result;
    final String resultString;
    final AliPayTaskRunnable aliPayTask;

    AliPayResultRunnable(AliPayTaskRunnable aliPayTask, AliPayResult result, String resultString) {
        this.aliPayTask = aliPayTask;
        this.result = result;
        this.resultString = resultString;
    }

    @Override
    public void run() {
        if (TextUtils.equals(result.getResultStatus(),
                "9000")) {
            // Kept as pending until the server confirms it, as WXPayEntryActivity keeps a prepay id.
            List<String> pending = aliPayTask.payController.model.getServiceDao().getAlipayResults();
            // The append reaches storage only through the setter call that follows. Nothing here
            // stops the same result string from being added twice.
            pending.add(resultString);
            aliPayTask.payController.model.getServiceDao().setAlipayResults(pending);
            MyEarnestMoneyActivity.startWithAliPayResult(aliPayTask.activity, resultString);
        } else if (TextUtils.equals(result.getResultStatus(),
                "8000")) {
            ToastUtils.showToast("支付结果确认中");
        } else {
            ToastUtils.showToast("充值诚意金失败，请重试");
        }
    }
}
