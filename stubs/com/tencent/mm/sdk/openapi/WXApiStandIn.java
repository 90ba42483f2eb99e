// Stand-in for the WeChat app behind the WeChat SDK. WeChat is installed when the PackageManager has com.tencent.mm
// (registering needs it); an installed WeChat is current and signed in: a valid request is taken (sendReq answers
// true). A share opens WeChat's share screen (an activity of package com.tencent.mm, extras
// title/description/url/scene) and needs no answer. A payment is never made: every PayReq is answered, as WeChat
// does, by starting the app's <package>.wxapi.WXPayEntryActivity, whose handleIntent then delivers a PayResp with
// errCode ERR_USER_CANCEL (-2).
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class WXApiStandIn implements IWXAPI {
    private static final Logger LOGGER = LoggerFactory.getLogger(WXApiStandIn.class);

    static final String EXTRA_COMMAND_TYPE = "wxapi_stand_in_command_type";
    static final String EXTRA_ERR_CODE = "wxapi_stand_in_err_code";
    static final String EXTRA_PREPAY_ID = "wxapi_stand_in_prepay_id";

    private final Context context;
    private String appId;

    WXApiStandIn(Context context, String appId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return appId != null && isWXAppInstalled();
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            return context != null && context.getPackageManager().getPackageInfo("com.tencent.mm", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return isWXAppInstalled();
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (context == null || appId == null || req == null || !req.checkArgs()) {
            LOGGER.warn("WeChat request not sent: " + req);
            return false;
        }
        if (req instanceof PayReq) {
            // the user leaves WeChat's pay page without paying
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(),
                    context.getPackageName() + ".wxapi.WXPayEntryActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(EXTRA_COMMAND_TYPE, req.getType());
            intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
            context.startActivity(intent);
        } else if (req instanceof SendMessageToWX.Req) {
            SendMessageToWX.Req share = (SendMessageToWX.Req) req;
            Intent intent = new Intent().setClassName("com.tencent.mm", "com.tencent.mm.ShareActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", share.message.title);
            intent.putExtra("description", share.message.description);
            intent.putExtra("url", share.message.mediaObject instanceof WXWebpageObject ? ((WXWebpageObject) share.message.mediaObject).webpageUrl : null);
            intent.putExtra("scene", share.scene);
            context.startActivity(intent);
        }
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null || !intent.hasExtra(EXTRA_COMMAND_TYPE)) {
            return false;
        }
        int type = intent.getIntExtra(EXTRA_COMMAND_TYPE, 0);
        if (type != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
        handler.onResp(resp);
        return true;
    }
}
