/*
 * Callbacks CallDialog invokes when one of its option views is tapped.
 */
package com.qualeto.android.goddess.ui.widget.call;

public interface CallDialogListener {
	void clickOnVideo();
	void clickOnVoice();
	void clickOnAlbum();
	void clickOnCamera();
}
