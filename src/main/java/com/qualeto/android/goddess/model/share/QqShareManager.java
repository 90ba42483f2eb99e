/*
 * Sends QQ and Qzone share requests through the Tencent SDK from a lazily created single instance.
 * Both methods first check that QQ is installed and, if it is not, show a toast and stop. They
 * then pack the title, link, summary and image into a Bundle and send it with one listener that is
 * created on first use. They differ in how the image is passed: QQ takes one optional string,
 * Qzone a list that may be empty.
 */
package com.qualeto.android.goddess.model.share;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.connect.b.s;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ToastUtils;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QqShareManager {

	protected static final Logger logger = LoggerFactory.getLogger(QqShareManager.class);
	private static QqShareManager instance;

	private com.tencent.tauth.b_2 uiListener;

	private QqShareManager() {
	}

	/**
	 * Not synchronized; the instance is created on the first call and reused afterwards.
	 */
	public static QqShareManager getInstance() {
		if (instance == null) {
			instance = new QqShareManager();
		}
		return instance;
	}

	public boolean isQqInstalled(Activity activity) {
		return com.tencent.c.q.a(activity);
	}

	public void shareToQq(String imageUrl, String title, String targetUrl, String summary, Activity activity) {
		if (!isQqInstalled(activity)) {
			ToastUtils.showToastResIdWithDuration(R.string.error_qq_not_installed, Toast.LENGTH_SHORT);
			return;
		}

		final Bundle params = new Bundle();
		params.putString("title", title);
		// A null image leaves the key out entirely instead of storing null.
		if (imageUrl != null) {
			params.putString("imageUrl", imageUrl);
		}
		params.putString("targetUrl", targetUrl);
		params.putString("summary", summary);
		params.putInt("req_type", 1);
		params.putInt("cflag", 2);
		new com.tencent.connect.c.a_2(activity, s.a("YOUR_QQ_APP_ID",
				activity.getApplicationContext()).a()).a(activity,
						params, getUiListener());
	}

	public void shareToQzone(String imageUrl, String title, String targetUrl, String summary, Activity activity) {
		if (!isQqInstalled(activity)) {
			ToastUtils.showToastResIdWithDuration(R.string.error_qq_not_installed, Toast.LENGTH_SHORT);
			return;
		}

		final Bundle params = new Bundle();
		params.putString("title", title);
		final ArrayList<String> imageUrlList = new ArrayList<String>();
		// Qzone always receives an imageUrl list; with a null image it is an empty list rather
		// than a missing key.
		if (imageUrl != null) {
			imageUrlList.add(imageUrl);
		}
		params.putStringArrayList("imageUrl", imageUrlList);
		params.putString("targetUrl", targetUrl);
		params.putString("summary", summary);
		params.putInt("req_type", 1);

		new com.tencent.connect.c.d_2(activity, s.a("YOUR_QQ_APP_ID",
				activity.getApplicationContext()).a()).a(activity,
						params, getUiListener());
	}

	public com.tencent.tauth.b_2 getUiListener() {
		// One QqShareUiListener is reused for every QQ and Qzone request.
		if (uiListener == null) {
			uiListener = new QqShareUiListener(this);
		}
		return uiListener;
	}
}
