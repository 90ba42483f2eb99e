/*
 * When playback ends, clears the player's current url only if it still belongs to this listener's
 * download task, leaving a newer voice untouched.
 */
package com.qualeto.android.goddess.action;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
	final VoicePrepareTask prepareTask;

	CompletionListener(VoicePrepareTask prepareTask) {
		this.prepareTask = prepareTask;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		prepareTask.task.player.clearCurrentUrl(prepareTask.task.url);
	}
}
