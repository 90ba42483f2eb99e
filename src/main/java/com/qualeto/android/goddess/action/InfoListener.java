/*
 * Info listener for the MediaPlayer that handles no info events: it returns false for every what
 * and extra.
 */
package com.qualeto.android.goddess.action;

import android.media.MediaPlayer;

class InfoListener implements MediaPlayer.OnInfoListener {
	final VoicePrepareTask prepareTask;

	InfoListener(VoicePrepareTask prepareTask) {
		this.prepareTask = prepareTask;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}
}
