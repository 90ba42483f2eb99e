/*
 * Main-looper handler that drives ChatVoiceQueue's play queue. It is where the shared queue is
 * polled, and it turns numbered messages from VoiceFetchTask, postMessage and DownloadCallback
 * into listener calls.
 */
package com.qualeto.android.goddess.action;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgVoice;
import com.qualeto.android.soundtouch.VoicePaths;

class QueueHandler extends Handler {

	final ChatVoiceQueue manager;

	QueueHandler(ChatVoiceQueue manager, Looper mainLooper) {
		super(mainLooper);
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// 播放队列中的下一条
			manager.currentMessage = ChatVoiceQueue.queue.poll();
			if (manager.currentMessage != null) {
				manager.currentVoiceMessage = (ChatMsgVoice) manager.currentMessage
						.getChatMsgItem();
				if (manager.currentVoiceMessage != null) {
					if (manager.listener != null) {
						manager.listener.onPlayStart(manager.currentMessage);
					}
					// Plays the local file that the fetch saved. DownloadCallback's onFinish sends
					// what 1, so the queue drains one message at a time.
					manager.getSoundPlayer().play(
							VoicePaths.getVoiceDir()
									+ manager.currentVoiceMessage
											.getLocalPath(),
							new DownloadCallback(this));
				}
			}
		} else if (msg.what == 2) {
			// 开始下载声音
			ChatMessage message = (ChatMessage) msg.obj;
			if (message != null && manager.listener != null) {
				manager.listener.onDownloadNeeded(message);
			}
		} else if (msg.what == 3) {
			// 预取完成，不立即播放
			ChatMessage message = (ChatMessage) msg.obj;
			if (manager.listener != null) {
				manager.listener.onQueued(message);
			}
		} else if (msg.what == 4) {
			// 添加队列
			ChatMessage message = (ChatMessage) msg.obj;
			ChatVoiceQueue.queue.offer(message);
			// Only starts the chain when idle; while a voice is playing, the new message waits for
			// that voice's finish.
			if (!manager.getSoundPlayer().isPlaying()) {
				manager.handler.sendEmptyMessage(1);
			}
			if (manager.listener != null) {
				manager.listener.onQueued(message);
			}
		} else if (msg.what == 5) {
			// 预取声音失败
			ChatMessage message = (ChatMessage) msg.obj;
			if (manager.listener != null) {
				manager.listener.onPlayCancelled(message);
			}
		} else if (msg.what == 6) {
			// 预取声音被取消
			ChatMessage message = (ChatMessage) msg.obj;
			if (manager.listener != null) {
				manager.listener.onPlayFailed(message);
			}
		}
	}
}
