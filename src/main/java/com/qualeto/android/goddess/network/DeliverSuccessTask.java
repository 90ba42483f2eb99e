/*
 * Runs on the main thread and splits a successful JSON reply into its "data" and "extras" members.
 * It lets the client check the config version from the extras, then gives the callback an
 * ApiResponse with status 0.
 */
package com.qualeto.android.goddess.network;

import com.fasterxml.jackson.databind.JsonNode;

/*
 * package
 */
class DeliverSuccessTask implements Runnable {
	final ApiClient2 owner;
	final JsonNode node;
	final ApiRequest request;

	DeliverSuccessTask(ApiClient2 owner, JsonNode data, ApiRequest request) {
		this.owner = owner;
		this.node = data;
		this.request = request;
	}

	@Override
	public void run() {
		JsonNode data = null;
		JsonNode extras = null;
		// A null reply skips the config check but still reaches the callback, with null data and
		// null extras.
		if (node != null) {
			data = node.get("data");
			extras = node.get("extras");
			// 检测配置版本
			owner.checkConfigVersion(extras);
		}

		ResponseCallback cb = request.getCallback();
		if (cb != null) {
			cb.onResponse(new ApiResponse(0, null, data,
					extras));
		}
	}
}
