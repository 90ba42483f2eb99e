package com.qualeto.android.goddess.action;

import android.media.MediaPlayer;

import org.a.a.c.b_2;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final VoicePrepareTask prepareTask;

	PreparedListener(VoicePrepareTask prepareTask) {
		this.prepareTask = prepareTask;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Skips start if play() or stop changed currentUrl while preparing.
		if (b_2.a(
				prepareTask.task.url,
				prepareTask.task.player.currentUrl)) {
			prepareTask.task.player.mediaPlayer.start();
		}
	}
}
