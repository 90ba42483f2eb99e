/*
 * Runs on VoicePlayer's single-thread executor, so downloads run one at a time in play order. It
 * fetches the voice synchronously only when no cached file exists, then hands off to
 * VoicePrepareTask on the UI thread.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.UiThreadUtils;
import com.qualeto.android.soundtouch.VoicePaths;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;

/**
 * 下载声音。下载完成后如果当前url仍然一致，尝试播放
 * 
 */
class VoiceDownloadTask implements Runnable {
	final VoicePlayer player;
	final String localPath;
	final String url;

	VoiceDownloadTask(VoicePlayer player, String localPath, String url) {
		this.player = player;
		this.localPath = localPath;
		this.url = url;
	}

	@Override
	public void run() {
		if (!FileUtils.exists(localPath)) {
			Request.Builder request_builder = new Request.Builder().url(url);
			Request request = request_builder.build();
			Call call = player.httpClient.newCall(request);
			try {
				Response response = call.execute();
				if (response.isSuccessful()) {
					// Saves under the voice dir plus toCacheKey(url) plus the AMR extension, the
					// same name VoicePlayer.play builds for localPath, so the exists check finds
					// it next time.
					FileUtils.saveToFile(VoicePaths.getVoiceDir(),
							CommonUtils.toCacheKey(url)
									+ VoicePaths.AMR_EXTENSION, response.body()
									.byteStream());
				} else {
					response.body().close();
				}
			} catch (IOException e) {
				// A failed download is not reported here; VoicePrepareTask finds no file and shows
				// the failure toast.
				e.printStackTrace();
			}
		}
		// If a later play call or stopPlayer has changed currentUrl, the file stays cached but is
		// not played.
		if (StringUtils.equals(url, player.currentUrl)) {
			UiThreadUtils.post(new VoicePrepareTask(this));
		}
	}
}
