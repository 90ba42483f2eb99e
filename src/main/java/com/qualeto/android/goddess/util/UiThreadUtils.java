/*
 * Posts runnables to the main thread through one Handler on the main looper. The Handler is
 * created on first use and reused afterwards.
 */
package com.qualeto.android.goddess.util;

import android.os.Handler;
import android.os.Looper;

public class UiThreadUtils {

	private static Handler mainHandler;

	public static void post(Runnable runnable) {
		postDelayedInternal(runnable, 0);
	}

	public static void postDelayed(Runnable runnable, long delayInMillis) {
		postDelayedInternal(runnable, delayInMillis);
	}

	public static Handler getHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}

	private static void postDelayedInternal(Runnable runnable, long delayInMillis) {
		// Called for its side effect, which ensures mainHandler exists before it is used.
		getHandler();
		mainHandler.postDelayed(runnable, delayInMillis);
	}
}
