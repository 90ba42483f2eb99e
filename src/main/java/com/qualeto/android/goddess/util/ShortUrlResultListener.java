/*
 * Callback for a shortened url. The value may be the original url when shortening fails.
 */
package com.qualeto.android.goddess.util;

public interface ShortUrlResultListener {
	void onResult(String shortUrl);
}
