// Stand-in for the Alipay SDK's PayTask. No payment is ever made: pay() answers as Alipay does when the user leaves
// the cashier without paying, resultStatus 6001 ("cancelled by the user"), in Alipay's
// "resultStatus={..};memo={..};result={..}" result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String RESULT_USER_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** The answer for any order: not paid. */
    public String pay(String orderInfo) {
        return "resultStatus={" + RESULT_USER_CANCELLED + "};memo={用户中途取消};result={}";
    }
}
