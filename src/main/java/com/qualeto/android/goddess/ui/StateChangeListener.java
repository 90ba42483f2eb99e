/*
 * Receives a content-shown flag and a view index when state changes.
 */
package com.qualeto.android.goddess.ui;

public interface StateChangeListener
{
	void onStateChanged(boolean isContentShown, int viewIndex);
}
