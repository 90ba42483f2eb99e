/*
 * Starts playback once the MediaPlayer is prepared, but only if the player's current url still
 * equals the task's url; a newer play call or a stop leaves it silent.
 */
package com.qualeto.android.goddess.action;

import android.media.MediaPlayer;

import org.apache.commons.lang.StringUtils;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final VoicePrepareTask prepareTask;

	PreparedListener(VoicePrepareTask prepareTask) {
		this.prepareTask = prepareTask;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (StringUtils.equals(
				prepareTask.task.url,
				prepareTask.task.player.currentUrl)) {
			prepareTask.task.player.mediaPlayer.start();
		}
	}
}
