/*
 * Wraps one Weixin API handle, created and registered with the application context on first use,
 * and sends webpage messages to a chat or to the timeline. Friend shares check only that Weixin is
 * installed. Timeline shares also need API support and can call a ShareFallbackCallback instead of
 * sending. Both end in sendWebpage, which packs the title, description, thumbnail bytes and URL
 * into one request.
 */
package com.qualeto.android.goddess.model.share;

import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.util.ToastUtils;

public class WeixinShareHelper {

	private static WeixinShareHelper instance;

	private IWXAPI api;

	private WeixinShareHelper() {
		api = WXAPIFactory.createWXAPI(MainApplication.getInstance(), "YOUR_WEIXIN_APP_ID", true);
		api.registerApp("YOUR_WEIXIN_APP_ID");
	}

	public static WeixinShareHelper getInstance() {
		// Not synchronized; the helper and its API handle are built once, on the first call.
		if (instance == null) {
			instance = new WeixinShareHelper();
		}
		return instance;
	}

	public boolean isWeixinReady() {
		return checkWeixinInstalled() && isWeixinApiSupported();
	}

	public boolean isWeixinAvailable() {
		return checkWeixinInstalled();
	}

	private boolean checkWeixinInstalled() {
		// Returns true if either call succeeds; otherwise it shows the not-installed toast.
		if (api.registerApp("YOUR_WEIXIN_APP_ID") || api.isWXAppInstalled()) {
			return true;
		}
		ToastUtils.showToastResIdWithDuration(R.string.error_weixin_not_installed, Toast.LENGTH_SHORT);
		return false;
	}

	private boolean isWeixinApiSupported() {
		boolean isPaySupported = api.isWXAppSupportAPI();
		if (!isPaySupported) {
			ToastUtils.showToastResIdWithDuration(R.string.error_old_weixin_version, Toast.LENGTH_SHORT);
		}
		return isPaySupported;
	}

	public void shareToFriends(String url, String title, String description, byte[] thumbData, long clientId) {
		if (!isWeixinAvailable()) {
			return;
		}
		// A clientId of 0 is replaced by the current time in milliseconds; a nonzero ID such as 42
		// becomes the transaction "42".
		sendWebpage(title, description, thumbData, SendMessageToWX.Req.WXSceneSession, url,
				clientId == 0L ? System.currentTimeMillis() : clientId);
	}

	public void shareToTimeline(String url, String title, String description, byte[] thumbData, long clientId) {
		shareWithCallback(url, title, description, thumbData, clientId, null);
	}

	public void shareWithCallback(String url, String title, String description, byte[] thumbData, long clientId,
			ShareFallbackCallback linkShareToFriendsFallbackCallback) {
		// When Weixin is not ready, nothing is sent: the failed check has already shown its toast,
		// and the fallback, if given, is called once.
		if (!isWeixinReady()) {
			if (linkShareToFriendsFallbackCallback != null) {
				linkShareToFriendsFallbackCallback.onShareUnavailable();
			}
			return;
		}
		sendWebpage(title, description, thumbData, SendMessageToWX.Req.WXSceneTimeline, url,
				clientId == 0L ? System.currentTimeMillis() : clientId);
	}

	private void sendWebpage(String title, String description, byte[] thumbData, int scene, String url, long clientId) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		WXMediaMessage msg = new WXMediaMessage();
		msg.title = title;
		msg.description = description;
		msg.thumbData = thumbData;

		WXWebpageObject webpageObject = new WXWebpageObject();
		webpageObject.webpageUrl = url;
		msg.mediaObject = webpageObject;
		req.message = msg;
		req.transaction = String.valueOf(clientId);
		req.scene = scene;
		api.sendReq(req);
	}
}
