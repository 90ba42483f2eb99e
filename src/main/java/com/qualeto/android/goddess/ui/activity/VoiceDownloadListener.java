/*
 * Tracks voice messages through the ChatVoiceQueue lifecycle for the chat screen. Each callback
 * sets a ChatMsgVoice status (DOWNLOADING, EXIST, PLAYING, FAILED or INIT) on the message it is
 * given and redraws it through updateVoiceMessage. The message fixed at construction is the one
 * written to the message store. It is also the one whose arrival in the queue starts sequential
 * playback. Playback start records playingVoiceId, marks received messages read and shows or hides
 * the player panel. Download start and finish both reset the status to INIT and clear
 * playingVoiceId.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.action.ChatVoiceListener;
import com.qualeto.android.goddess.action.ChatVoiceQueue;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgVoice;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgVoice.VoiceStatus;

import org.apache.commons.lang.StringUtils;

class VoiceDownloadListener implements ChatVoiceListener {
    final ChatActivity activity;
    final ChatMessage message;
    /**
     * Feeds the second argument of playVoiceSequence, which is true only when scrollToBottom is
     * false and the constructed message was received rather than sent.
     */
    final boolean scrollToBottom;

    VoiceDownloadListener(ChatActivity activity, ChatMessage message, boolean scrollToBottom) {
        this.activity = activity;
        this.message = message;
        this.scrollToBottom = scrollToBottom;
    }

    @Override
    public void onDownloadNeeded(ChatMessage chatMessage) {
        ((ChatMsgVoice) chatMessage.getChatMsgItem()).setStatus(VoiceStatus.DOWNLOADING);
        activity.updateVoiceMessage(chatMessage);
    }

    @Override
    public void onQueued(ChatMessage chatMessage) {
        ((ChatMsgVoice) chatMessage.getChatMsgItem()).setStatus(VoiceStatus.EXIST);
        activity.updateVoiceMessage(chatMessage);
        activity.app.getMessageStore().updateMessage(message);
        // A match on either the server id or the local id counts. StringUtils.equals also treats
        // two null ids as equal.
        if (StringUtils.equals(chatMessage.getMsgId(), this.message.getMsgId()) || StringUtils.equals(chatMessage.getLocalMsgId(), this.message.getLocalMsgId())) {
            activity.playVoiceSequence(chatMessage, !this.scrollToBottom && !this.message.isSend());
        }
    }

    @Override
    public void onPlayCancelled(ChatMessage chatMessage) {
        ((ChatMsgVoice) chatMessage.getChatMsgItem()).setStatus(VoiceStatus.FAILED);
        activity.updateVoiceMessage(chatMessage);
    }

    @Override
    public void onPlayFailed(ChatMessage chatMessage) {
        ((ChatMsgVoice) chatMessage.getChatMsgItem()).setStatus(VoiceStatus.INIT);
        activity.updateVoiceMessage(chatMessage);
    }

    @Override
    public void onPlayStart(ChatMessage chatMessage) {
        ChatMsgVoice voice = (ChatMsgVoice) chatMessage.getChatMsgItem();
        activity.playingVoiceId = voice.getVoiceId();
        voice.setStatus(VoiceStatus.PLAYING);
        activity.updateVoiceMessage(chatMessage);
        if (!chatMessage.isSend()) {
            // Only a received message is marked read. Its id and time go to markAllRead, and the
            // adapter then redraws every row.
            activity.app.getMessageStore().markAllRead(chatMessage.getMsgId(), chatMessage.getTime());
            activity.messageAdapter.notifyDataSetChanged();
            activity.app.getMessageStore().updateMessage(message);
        }
        // The panel is touched only if the speaker is off or the panel is already visible. With
        // the speaker on and the panel hidden, it stays hidden.
        if (!activity.voicePlayer.isSpeakerOn() || activity.voicePlayer.isShowing()) {
            if (ChatVoiceQueue.getInstance().isPlaying()) {
                activity.voicePlayer.hide();
            } else {
                activity.voicePlayer.show();
            }
        }
    }

    @Override
    public void onDownloadStart(ChatMessage chatMessage) {
        resetPlayback(chatMessage);
    }

    @Override
    public void onDownloadFinish(ChatMessage chatMessage) {
        resetPlayback(chatMessage);
    }

    private void resetPlayback(ChatMessage chatMessage) {
        activity.playingVoiceId = null;
        // A null message or null item skips the status reset, but playingVoiceId is still cleared
        // and the panel may still be hidden.
        if (!(chatMessage == null || chatMessage.getChatMsgItem() == null)) {
            ((ChatMsgVoice) chatMessage.getChatMsgItem()).setStatus(VoiceStatus.INIT);
            activity.updateVoiceMessage(chatMessage);
        }
        if (!activity.voicePlayer.isSpeakerOn() || activity.voicePlayer.isShowing()) {
            activity.voicePlayer.hide();
        }
    }
}
