/*
 * Callbacks for a request's start, failure with an exception, and finish.
 */
package com.qualeto.android.goddess.ui;

public interface RequestCallback
{
	void onStart();

	void onError(Exception exception);

	void onFinish();
}
