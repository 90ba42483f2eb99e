package com.qualeto.http.protocol;

import java.net.SocketTimeoutException;

/**
 * An HTTP exchange timed out on its socket.
 */
public class HttpProtocolSocketTimeoutException extends SocketTimeoutException {
}
