/*
 * Singleton that fetches chat voice messages and plays them in order. prefetch runs a
 * VoiceFetchTask on a single-thread executor, and the task reports back through postMessage and
 * numbered messages to QueueHandler on the main looper, which drives the play queue. The queue and
 * the cancel flag are static and shared with those tasks. cancelAll sets the flag before shutting
 * the executor down, because an interrupted fetch loop only ends through that flag.
 */
package com.qualeto.android.goddess.action;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgVoice;
import com.squareup.okhttp.OkHttpClient;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatVoiceQueue {
	static final Logger LOG = LoggerFactory.getLogger(ChatVoiceQueue.class);
	private static ChatVoiceQueue instance;
	private static ExecutorService executor = Executors
			.newSingleThreadExecutor();
	private com.qualeto.android.soundtouch.VoicePlayer soundPlayer;
	Handler handler = new QueueHandler(this, Looper.getMainLooper());
	ChatMessage currentMessage;
	ChatMsgVoice currentVoiceMessage;
	OkHttpClient httpClient = AppModelManager.getInstance().getApiClient().getHttpClient();
	ChatVoiceListener listener;
	final static LinkedList<ChatMessage> queue = Lists.newLinkedList();
	final static boolean[] cancelFlag = new boolean[] { false };

	public static ChatVoiceQueue getInstance() {
		if (instance == null) {
			instance = new ChatVoiceQueue();
		}
		return instance;
	}

	private ChatVoiceQueue() {

	}

	public com.qualeto.android.soundtouch.VoicePlayer getSoundPlayer() {
		if (soundPlayer == null) {
			soundPlayer = new com.qualeto.android.soundtouch.VoicePlayer();
		}
		return soundPlayer;
	}

	/**
	 * Clears the flag left by cancelAll and replaces the executor it shut down, so prefetching
	 * works again after a cancel.
	 */
	public void prefetch(ChatMessage message, boolean playImme) {
		if (executor.isShutdown()) {
			executor = Executors.newSingleThreadExecutor();
		}
		cancelFlag[0] = false;
		executor.execute(new VoiceFetchTask(this, message, playImme));
	}

	/**
	 * what 4 queues the message and starts playback if idle; what 3 only reports it as queued.
	 */
	final void postMessage(ChatMessage message, boolean playImmediately) {
		Message msg = handler.obtainMessage();
		msg.obj = message;
		if (playImmediately) {
			msg.what = 4;
		} else {
			msg.what = 3;
		}
		handler.sendMessage(msg);
	}

	public boolean isPlaying() {
		return getSoundPlayer().isPlaying();
	}

	/**
	 * Puts the current message back at the head, so the next scheduleNext replays it before
	 * anything else.
	 */
	public void pauseAndRequeue() {
		getSoundPlayer().stop();
		queue.addFirst(currentMessage);
	}

	public void scheduleNext() {
		handler.sendEmptyMessage(1);
	}

	public void cancelAll() {
		cancelFlag[0] = true;
		getSoundPlayer().stop();
		executor.shutdownNow();
		// The listener is dropped, so setListener must be called again before callbacks resume.
		listener = null;
		queue.clear();
	}

	public void resetPlayer() {
		soundPlayer = null;
	}

	public void setListener(ChatVoiceListener listener) {
		this.listener = listener;
	}

}
