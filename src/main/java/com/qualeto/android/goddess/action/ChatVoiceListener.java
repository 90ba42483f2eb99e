/*
 * Callbacks for a voice message's progress through ChatVoiceQueue; QueueHandler invokes them on
 * the main looper, each only when a listener is set.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;

public interface ChatVoiceListener {
	void onDownloadNeeded(ChatMessage message);

	void onQueued(ChatMessage message);

	void onPlayCancelled(ChatMessage message);

	void onPlayFailed(ChatMessage message);

	void onPlayStart(ChatMessage message);

	void onDownloadStart(ChatMessage message);

	void onDownloadFinish(ChatMessage message);
}
