/*
 * Response handed to callbacks: the data JSON lives in the base class payload, and extras carry
 * response metadata such as the config version.
 */
package com.qualeto.android.goddess.network;

import com.fasterxml.jackson.databind.JsonNode;

public class ApiResponse extends BaseApiResponse {

	private JsonNode extras;

	@Override
	public Object getPayload() {
		// BaseApiResponse的payload里保存data
		return getData();
	}

	public ApiResponse(int status, String error, JsonNode data, JsonNode extras) {
		super(status, error, data);
		this.extras = extras;
	}

	public JsonNode getData() {
		return (JsonNode) super.getPayload();
	}

	public String getDataText() {
		// Returns the data as JSON text, or an empty string when there is no data.
		return getData() != null ? getData().toString() : "";
	}

	public JsonNode getExtras() {
		return extras;
	}

	public boolean isSuccess() {
		// Success means the base code is 0; DeliverSuccessTask always builds responses with status
		// 0.
		return getCode() == 0;
	}
}
