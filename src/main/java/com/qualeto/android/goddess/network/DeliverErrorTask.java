/*
 * Runs on the main thread through ApiClient2's handler. It gives the request's callback an
 * ApiResponse with the error code and message and no data or extras, and does nothing when no
 * callback is set.
 */
package com.qualeto.android.goddess.network;

/*
 * package
 */
class DeliverErrorTask implements Runnable {
	final ApiClient2 owner;
	final ApiRequest request;
	final int code;
	final String message;

	DeliverErrorTask(ApiClient2 owner, ApiRequest request, int code,
			String msg) {
		this.owner = owner;
		this.request = request;
		this.code = code;
		this.message = msg;
	}

	@Override
	public void run() {
		ResponseCallback cb = request.getCallback();
		if (cb != null) {
			cb.onResponse(new ApiResponse(code, message, null, null));
		}
	}
}
