/*
 * Lets a caller react when a Weixin timeline share cannot go ahead.
 */
package com.qualeto.android.goddess.model.share;

public interface ShareFallbackCallback {
	void onShareUnavailable();
}
