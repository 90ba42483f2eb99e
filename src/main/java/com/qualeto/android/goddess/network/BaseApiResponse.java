package com.qualeto.android.goddess.network;

/**
 * Outcome of an API call: a code (0 for success), an error message and a payload.
 */
public class BaseApiResponse {

	private int code;
	private String message;
	private Object payload;

	public BaseApiResponse(int code, String message, Object payload) {
		this.code = code;
		this.message = message;
		this.payload = payload;
	}

	public int getCode() {
		return code;
	}

	/**
	 * The error message; null on success.
	 */
	public String getMessage() {
		return message;
	}

	public Object getPayload() {
		return payload;
	}
}
