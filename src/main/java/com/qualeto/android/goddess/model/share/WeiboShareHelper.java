/*
 * Sends a text-and-image message to Weibo through the Sina SDK. It creates its API handle on each
 * shareToWeibo call and checks client support before sending. Each failed check shows its own
 * toast and stops the share.
 */
package com.qualeto.android.goddess.model.share;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ToastUtils;

public class WeiboShareHelper {

	private com.sina.weibo.sdk.api.a.f weiboApi;

	/**
	 * Must run before isWeiboSupported, which reads weiboApi without a null check.
	 */
	private void registerWeibo(Activity activity) {
		weiboApi = com.sina.weibo.sdk.api.a.m.a(activity,
				"YOUR_WEIBO_APP_KEY", false);
		weiboApi.c();
	}

	public boolean isWeiboSupported(Activity activity) {
		if (!weiboApi.c()) {
			// When both checks fail, a found com.sina.weibopro package gives the unsupported toast
			// and a missing one gives the not-installed toast; in both cases the result is false.
			if (!weiboApi.a()) {
				try {
					activity.getPackageManager().getPackageInfo(
							"com.sina.weibopro", 1);
					ToastUtils.showToastResIdWithDuration(R.string.error_weibo_pro_unsupported, Toast.LENGTH_SHORT);
				} catch (PackageManager.NameNotFoundException e) {
					ToastUtils.showToastResIdWithDuration(R.string.error_weibo_client_not_installed, Toast.LENGTH_SHORT);
				}
				return false;
			}

			com.sina.weibo.sdk.api.a.b_2 localWeiboAppInfo = com.sina.weibo.sdk.api.a.a_2
					.a(activity);
			if (localWeiboAppInfo == null) {
				ToastUtils.showToastResIdWithDuration(R.string.error, Toast.LENGTH_SHORT);
				return false;
			}

			if (!com.sina.weibo.sdk.api.a.a_2.b(activity,
					localWeiboAppInfo.a)) {
				ToastUtils.showToastResIdWithDuration(R.string.error_weibo_invalid_package, Toast.LENGTH_SHORT);
				return false;
			}
		}

		// Runs whether or not the first check passed; a value below 10351 stops the share with the
		// old-version toast.
		if (weiboApi.b() < 10351) {
			ToastUtils.showToastResIdWithDuration(R.string.error_old_weibo_version, Toast.LENGTH_SHORT);
			return false;
		}

		return true;
	}

	public void shareToWeibo(Activity activity, String imagePath, String summary) {
		registerWeibo(activity);
		if (!isWeiboSupported(activity)) {
			return;
		}

		com.sina.weibo.sdk.api.h weiboMessage = new com.sina.weibo.sdk.api.h();
		TextObject textObject = new TextObject();
		textObject.g = summary;
		weiboMessage.a = textObject;

		if (imagePath != null) {
			ImageObject imageObject = new ImageObject();
			imageObject.h = imagePath;
			weiboMessage.b = imageObject;
		}

		com.sina.weibo.sdk.api.a.g request = new com.sina.weibo.sdk.api.a.g();
		// The current time in milliseconds, as a string, is stored in the request's a field.
		request.a = String.valueOf(System.currentTimeMillis());
		request.b = weiboMessage;
		weiboApi.a(request);
	}
}
