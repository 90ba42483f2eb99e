/*
 * Callback pair notified when network connectivity appears or is lost.
 */
package com.qualeto.android.goddess.receivers;

public interface NetworkStateListener
{
	void onNetworkAvailable();

	void onNetworkLost();
}
