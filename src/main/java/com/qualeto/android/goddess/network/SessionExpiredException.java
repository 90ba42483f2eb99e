/*
 * Signals status 2 from the API; ApiClient throws this one shared instance rather than creating a
 * new one.
 */
package com.qualeto.android.goddess.network;

import java.io.IOException;

public class SessionExpiredException extends IOException {
	private static final long serialVersionUID = 5708198564878146725L;
	
	public static final SessionExpiredException SESSION_EXPIRED = new SessionExpiredException();
}
