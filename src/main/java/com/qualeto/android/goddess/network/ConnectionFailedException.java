/*
 * Failure to connect; being a NoInternetException, it is also an IOException.
 */
package com.qualeto.android.goddess.network;

public class ConnectionFailedException extends NoInternetException {

	private static final long serialVersionUID = -7564183205139472996L;

	ConnectionFailedException(String message) {
		super(message);
	}

}
