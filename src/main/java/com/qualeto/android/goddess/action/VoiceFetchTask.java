/*
 * Background fetch for one chat voice message on ChatVoiceQueue's executor. A cached file goes
 * straight to postMessage. Otherwise the task announces the download, enqueues it on OkHttp, and
 * waits for FetchCallback's flags or the shared cancel flag before choosing which message to send.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgVoice;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.soundtouch.VoicePaths;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;

class VoiceFetchTask implements Runnable {
	final ChatVoiceQueue manager;
	final ChatMessage message;
	final boolean autoPlay;

	VoiceFetchTask(ChatVoiceQueue aManager, ChatMessage aMessage,
			boolean playImmediately) {
		manager = aManager;
		message = aMessage;
		autoPlay = playImmediately;
	}

	@Override
	public void run() {
		ChatMsgVoice msg2 = (ChatMsgVoice) message.getChatMsgItem();
		if (!FileUtils.exists(VoicePaths.getVoiceDir()
				+ msg2.getLocalPath())) {
			manager.handler.sendMessage(manager.handler.obtainMessage(2,
					message));
			// flags[0]: 请求已结束, flags[1]: 下载成功
			final boolean[] flags = { false, false };
			Request.Builder request_builder = new Request.Builder()
					.url(msg2.getVoiceUrl());
			Request request = request_builder.build();
			Call call = manager.httpClient.newCall(request);
			call.enqueue(new FetchCallback(this, msg2, flags));
			// Polls every 10 ms. An interrupt from cancelAll's shutdownNow is only logged, and the
			// loop then exits through cancelFlag.
			do {
				try {
					Thread.sleep(10);
				} catch (Exception e) {
					ChatVoiceQueue.LOG.warn(e.toString(), e);
				}
			} while (!ChatVoiceQueue.cancelFlag[0] && !flags[0]);

			if (ChatVoiceQueue.cancelFlag[0]) {
				// If the cancel arrives after the request has finished, nothing is sent for this
				// message.
				if (!flags[0]) {
					call.cancel();
					manager.handler.sendMessage(manager.handler.obtainMessage(6,
							message));
				}
			} else if (flags[1]) {
				// Downloaded and not cancelled: handled the same way as a file that was already
				// cached.
				manager.postMessage(message, autoPlay);
			} else {
				manager.handler.sendMessage(manager.handler.obtainMessage(5,
						message));
			}
		} else {
			manager.postMessage(message, autoPlay);
		}
	}
}
