/*
 * Handles WeChat SDK callbacks for payment results. onCreate and onNewIntent both pass the
 * delivered intent to the SDK's handleIntent, which calls back onReq or onResp on this activity.
 * onResp acts only on responses whose type is 5. On errCode 0 it stores the prepay id with the
 * app's service DAO and opens MyEarnestMoneyActivity; -2 and every other code show a toast and
 * close the activity.
 */
package com.qualeto.android.goddess.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.activity.earnest.MyEarnestMoneyActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(WXPayEntryActivity.class);

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in step with the intent now
        // being handled, not the one that first created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // 不需要接收BaseReq
    }

    @Override
    public void onResp(BaseResp resp) {
        LOGGER.debug("onPayFinish, errCode = " + resp.errCode);

        // 5: 微信支付的返回
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case 0:
                    // 微信返回成功
                    PayResp payResp = (PayResp) resp;
                    // The list is read, appended to and written back so the new id is persisted;
                    // add does not check for an id that is already present.
                    List<String> prepayIds = app.getServiceDao().getPrepayIds();
                    prepayIds.add(payResp.prepayId);
                    app.getServiceDao().setPrepayIds(prepayIds);

                    // 跳转到具体的充值页面
                    MyEarnestMoneyActivity.startWithPrepayId(this, payResp.prepayId);
                    // Unlike the cancel and error branches, success does not call finish, so this
                    // activity stays on the back stack.
                    break;

                case -2:
                    // 微信返回用户取消
                    ToastUtils.showToast("支付已取消");
                    finish();
                    break;

                default:
                    // 支付出现其他错误，友好提示
                    ToastUtils.showToast("充值诚意金失败，请重试");
                    finish();
                    break;
            }
        }
    }
}
