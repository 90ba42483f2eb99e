/*
 * An IOException for when the Internet cannot be reached. NO_INTERNET is a single shared instance
 * with a fixed message.
 */
package com.qualeto.android.goddess.network;

import java.io.IOException;

public class NoInternetException extends IOException {

	private static final long serialVersionUID = 752159946023801924L;
	
	public static final NoInternetException NO_INTERNET = new NoInternetException("Unable to connect to the Internet");

	NoInternetException(String message) {
		super(message);
	}

}
