/*
 * Shows a loading dialog while a Weibo short-url request runs, then reports exactly one url to
 * onResult. That url is the short one parsed from the response, or the original url on an error or
 * an unusable response. A StateMarkerE event on the event bus dismisses the dialog without
 * reporting a result.
 */
package com.qualeto.android.goddess.util;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.net.g;
import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerE;
import com.qualeto.android.goddess.ui.EventManager;
import com.qualeto.android.goddess.ui.EventListener;
import com.qualeto.android.goddess.ui.widget.LoadingDialog;

public abstract class WeiboRequestHandler implements g, EventListener<StateMarkerE> {
	private String originalUrl;
	private LoadingDialog loadingDialog;

	/**
	 * The dialog appears at construction, so the request should be started right after this
	 * handler is created.
	 */
	public WeiboRequestHandler(Activity activity, EventManager eventBus, String originalUrl) {
		this.originalUrl = originalUrl;
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
		eventBus.register(StateMarkerE.class, this);
	}

	@Override
	public void a(String response) {
		dismissDialog();
		String url = extractShortUrl(response);
		// A response with no short url falls back to the original, so onResult receives a non-null
		// url whenever originalUrl is non-null.
		if (null == url) {
			url = originalUrl;
		}
		onResult(url);
	}

	@Override
	public void a(a_2 exception) {
		dismissDialog();

		onResult(originalUrl);
	}

	@Override
	public void onEvent(StateMarkerE state) {
		dismissDialog();
	}

	private void dismissDialog() {
		// The isShowing guard lets several dismiss paths run in any order.
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Expects an object like {"urls":[{"url_short":"…"}]} and uses only the first entry. An empty
	 * body, a missing or empty array, a missing field or invalid JSON all give null.
	 */
	private String extractShortUrl(String response) {
		if (org.apache.commons.lang.StringUtils.isEmpty(response)) {
			return null;
		}
		try {
			JSONObject result = new JSONObject(response);
			
			JSONArray resultUrls = result.optJSONArray("urls");
			if (null == resultUrls || resultUrls.length() == 0) {
				return null;
			}

			JSONObject resultUrl = resultUrls.optJSONObject(0);
			if (null == resultUrl) {
				return null;
			}
			
			return resultUrl.optString("url_short", null);
		} catch (JSONException e) {
			// malformed response: fall back to the original url
		}
		return null;
	}
	
	protected abstract void onResult(String shortUrl);
}
