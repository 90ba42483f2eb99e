/*
 * Runs on the UI thread after a download and builds a fresh MediaPlayer for the cached file,
 * wiring the listeners that start and end playback.
 */
package com.qualeto.android.goddess.action;

import android.media.MediaPlayer;

import com.qualeto.android.goddess.model.device.AudioRouter;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ToastUtils;

/**
 * 准备播放任务。如果当前url一致的话则播放
 * 
 */
class VoicePrepareTask implements Runnable {
	final VoiceDownloadTask task;

	VoicePrepareTask(VoiceDownloadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// A missing file means the download failed; the url is released so that isCurrent no
		// longer reports this voice.
		if (!FileUtils.exists(task.localPath)) {
			ToastUtils.showToast("下载失败，请重试");
			task.player.clearCurrentUrl(task.url);
			return;
		}

		// The previous player is released before it is replaced, so its resources are not kept
		// alive.
		if (task.player.mediaPlayer != null) {
			task.player.mediaPlayer.release();
		}
		task.player.mediaPlayer = new MediaPlayer();

		task.player.mediaPlayer.setAudioStreamType(AudioRouter.getInstance()
				.getStreamType());
		task.player.mediaPlayer.setOnPreparedListener(new PreparedListener(
				this));
		task.player.mediaPlayer.setOnInfoListener(new InfoListener(this));
		task.player.mediaPlayer.setOnCompletionListener(new CompletionListener(
				this));
		try {
			task.player.mediaPlayer.setDataSource(task.localPath);
			// Asynchronous preparation: PreparedListener starts playback only if this task's url
			// is still current.
			task.player.mediaPlayer.prepareAsync();
		} catch (Exception e) {
			VoicePlayer.LOG.warn(e.toString(), e);
			task.player.clearCurrentUrl(task.url);
		}
	}
}
