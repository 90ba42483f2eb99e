/*
 * Base for classes that send API requests. Each model-level ApiRequest is wrapped in a network
 * ApiRequest for the shared ApiClient2, optionally under a tag that cancelRequests can target
 * later. The dialog variants show an EventAwareDialog first and tag the request with the current
 * time. DialogRequestCallback closes the dialog after the caller's callback, and DismissListener
 * cancels that tag whenever the dialog closes.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.api.request.ApiRequest;
import com.qualeto.android.goddess.model.event2.EventPayload;
import com.qualeto.android.goddess.network.ApiClient2;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.EventAwareDialog;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.ResourceUtils;

public abstract class BaseRequester {
	private ApiClient2 client = ApiClient2.getInstance();
	protected AppModelManager model = AppModelManager.getInstance();

	/**
	 * 发送请求
	 */
	protected void request(ApiRequest request, ResponseCallback callback) {
		client.execute(new com.qualeto.android.goddess.network.ApiRequest(request), callback);
	}
	
	/**
	 * 用给定的tag发送请求
	 */
	protected void request(String tag, ApiRequest request,
			ResponseCallback callback) {
		client.execute(new com.qualeto.android.goddess.network.ApiRequest(tag, request), callback);
	}
	
	/**
	 * 请求同时显示对话框
	 */
	protected void requestWithDialog(BaseActivity activity, ApiRequest request,
			ResponseCallback callback) {
		requestWithDialog(activity, 0, request, callback);
	}
	
	protected void requestWithDialog(BaseActivity activity, int resId,
			ApiRequest request, ResponseCallback callback) {
		// A resId of 0 means no hint text, so an empty string is passed instead of looking up a
		// resource.
		requestWithDialog(activity, resId == 0 ? "" : ResourceUtils
				.getString2(resId), request, callback);
	}

	protected void requestWithDialog(BaseActivity activity, String hint,
			ApiRequest request, ResponseCallback callback) {
		// Tags come from the clock, so two dialog requests started in the same millisecond share a
		// tag and are cancelled together.
		String tag = String.valueOf(System.currentTimeMillis());
		EventAwareDialog progressDialog = new EventAwareDialog(activity, hint,
				activity.getEventManager());
		// Set before show, so closing the dialog at any point, by the user or by
		// DialogRequestCallback, cancels this request's tag.
		progressDialog
				.setOnDismissListener(new DismissListener(this, tag));
		progressDialog.show();
		client.execute(new com.qualeto.android.goddess.network.ApiRequest(tag, request),
				new DialogRequestCallback(this,
						callback, progressDialog));
	}

	/**
	 * 取消给定tag的请求
	 */
	protected void cancelRequests(String tag) {
		client.cancel(tag);
	}

	/**
	 * 填充解析出错的错误码
	 */
	protected void fillDataError(EventPayload payload) {
		// Fixed code and name that mark a response whose data could not be parsed.
		payload.setCode(-1004);
		payload.setName("数据出错");
	}

	protected void postEvent(Object event) {
		EventBus.post(event);
	}
}
