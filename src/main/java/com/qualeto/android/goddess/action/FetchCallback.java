/*
 * OkHttp callback for a VoiceFetchTask download. It reports the outcome only through the shared
 * flags array that the task polls.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.debug.TrafficRecorder;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgVoice;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.soundtouch.VoicePaths;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

class FetchCallback implements Callback {
	final VoiceFetchTask task;
	final ChatMsgVoice voice;

	final boolean[] flags;

	FetchCallback(VoiceFetchTask task, ChatMsgVoice voice, boolean[] flags) {
		this.task = task;
		this.voice = voice;
		this.flags = flags;
	}

	@Override
	public void onResponse(Response resp) throws IOException {
		if (resp.isSuccessful()) {
			File file = FileUtils.saveToFile(VoicePaths.getVoiceDir(),
					voice.getLocalPath(), resp.body()
							.byteStream());
			// Success means the saver returned a file; a null result counts as a failed download.
			flags[1] = file != null;
		} else {
			resp.body().close();
		}
		// Marked finished only after flags[1] has been set, which is the order the polling loop in
		// VoiceFetchTask relies on.
		flags[0] = true;

		TrafficRecorder.getInstance().recordVoice(resp);
	}

	@Override
	public void onFailure(Request request, IOException e) {
		// A transport failure counts as finished and unsuccessful, which makes the task send what
		// 5.
		flags[0] = true;
		flags[1] = false;
	}
}
