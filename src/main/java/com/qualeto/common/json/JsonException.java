package com.qualeto.common.json;

import com.qualeto.core.exception.DataException;

/**
 * Thrown by JsonUtils when text cannot be read as JSON of the wanted type, or a value cannot be
 * written as JSON.
 */
public class JsonException extends DataException {

	public JsonException(String message, Throwable cause) {
		super(message, cause);
	}
}
