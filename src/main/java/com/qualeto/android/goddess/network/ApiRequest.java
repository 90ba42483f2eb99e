/*
 * Pairs a model-layer request with the key that ApiClient2 tracks and cancels it by, plus the
 * callback that receives its response.
 */
package com.qualeto.android.goddess.network;

public class ApiRequest {

	private com.qualeto.android.goddess.model.api.request.ApiRequest request;
	private String key;
	private ResponseCallback callback;

	public ApiRequest(String key,
			com.qualeto.android.goddess.model.api.request.ApiRequest request) {
		this.request = request;
		this.key = key;
	}

	public ApiRequest(com.qualeto.android.goddess.model.api.request.ApiRequest request) {
		// The key defaults to the request path, so two requests to the same path share a key, and
		// cancel targets only the newer one.
		this(request.getPath(), request);
	}

	public String getKey() {
		return key;
	}

	public com.qualeto.android.goddess.model.api.request.ApiRequest getRequest() {
		return request;
	}

	/**
	 * Set only through ApiClient2.execute; a request passed straight to submit keeps whatever
	 * callback it already had.
	 */
	void setCallback(ResponseCallback callback) {
		this.callback = callback;
	}

	ResponseCallback getCallback() {
		return callback;
	}
}
