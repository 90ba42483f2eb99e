/*
 * Carries a failed API reply's numeric status, its "error" node and the extras node built from
 * selected response headers; ApiClient.parseResponse throws it for any status other than 0 or 2.
 * As an IOException, it passes through the same throws clauses as network errors.
 */
package com.qualeto.android.goddess.network;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

/**
 * API request failure
 */
public class ApiException extends IOException {
	private static final long serialVersionUID = 8220812282980108657L;
	
	private final int status;
	private final JsonNode error;
	private final JsonNode extras;

	public ApiException(int status, JsonNode error, JsonNode extras) {
		this.status = status;
		this.error = error;
		this.extras = extras;
	}

	/**
	 * Get  status
	 *
	 * @return status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Get  error
	 *
	 * @return error
	 */
	public JsonNode getError() {
		return error;
	}

	/**
	 * Get  extras
	 *
	 * @return extras
	 */
	public JsonNode getExtras() {
		return extras;
	}

	@Override
	public String toString() {
		return "ClientException [status=" + status + ", error=" + error + ", extras=" + extras + "]";
	}
}
