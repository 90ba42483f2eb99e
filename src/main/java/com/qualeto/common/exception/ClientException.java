package com.qualeto.common.exception;

import java.io.IOException;

/**
 * The server answered with a response the client cannot use, e.g. an empty body or no status.
 */
public class ClientException extends IOException {

	public ClientException(String message) {
		super(message);
	}
}
