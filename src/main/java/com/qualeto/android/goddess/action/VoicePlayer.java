/*
 * Singleton that plays a remote voice by caching it to a local file first. play records the
 * voice's url as currentUrl and queues a VoiceDownloadTask. That task, and the VoicePrepareTask
 * and listeners it leads to, check currentUrl before acting, so only the latest requested voice is
 * prepared and started. stopPlayer and completion clear currentUrl, which isCurrent and
 * getProgress read.
 */
package com.qualeto.android.goddess.action;

import android.media.MediaPlayer;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.call.Voice;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.soundtouch.VoicePaths;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoicePlayer {
	static final Logger LOG = LoggerFactory.getLogger(VoicePlayer.class);
	private static VoicePlayer instance;
	private static ExecutorService executor = Executors
			.newSingleThreadExecutor();
	MediaPlayer mediaPlayer;
	OkHttpClient httpClient = AppModelManager.getInstance().getApiClient().getHttpClient();
	String currentUrl;

	public static VoicePlayer getInstance() {
		if (instance == null) {
			instance = new VoicePlayer();
		}
		return instance;
	}

	private VoicePlayer() {
		mediaPlayer = new MediaPlayer();
	}

	public void stopPlayer() {
		try {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.release();
			}
		} catch (Exception e) {
			LOG.debug("stop err", e);
		}
		currentUrl = null;
	}

	/**
	 * Clears currentUrl only when StringUtils.equals holds for it and url. Callers pass their own task's url.
	 */
	void clearCurrentUrl(String url) {
		if (StringUtils.equals(currentUrl, url)) {
			currentUrl = null;
		}
	}

	public void play(Voice voice) {

		final String localPath = VoicePaths.getVoiceDir()
				+ CommonUtils.toCacheKey(voice.getUrl())
				+ VoicePaths.AMR_EXTENSION;

		// stopPlayer nulls currentUrl, so the new url must be set after it.
		stopPlayer();
		if (executor.isShutdown()) {
			executor = Executors.newSingleThreadExecutor();
		}
		currentUrl = voice.getUrl();
		final String url = voice.getUrl();
		executor.execute(new VoiceDownloadTask(this, localPath, url));
	}

	public boolean isCurrent(Voice voice) {
		return StringUtils.equals(currentUrl, voice.getUrl());
	}

	public int getProgress(Voice voice) {
		if (!isCurrent(voice)) {
			return 0;
		}
		try {
			if (mediaPlayer.isPlaying()) {
				// Scales position to 0..360 using integer division before ceil. For example, 1500
				// ms of 6000 ms gives 540000 / 6000 = 90. A zero duration throws, is caught, and
				// returns 0.
				return (int) Math.ceil(mediaPlayer.getCurrentPosition() * 360
						/ mediaPlayer.getDuration());
			}
		} catch (Exception e) {
			LOG.debug("getProgress err", e);
		}
		return 0;
	}

	public void stopPlaying(Voice voice) {
		stopPlayer();
	}
}
