/*
 * Acts on a menu choice for one chat message, chosen by index. Index 2 copies a text message's
 * content to the clipboard, 4 removes the message from the message store, and 5 toggles speaker
 * playback. Any other index does nothing.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.model.device.AudioRouter;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgText;
import com.qualeto.android.goddess.ui.widget.OnIndexClickListener;
import com.qualeto.android.goddess.util.CommonUtils;

class MessageMenuListener implements OnIndexClickListener {
    final ChatActivity activity;
    final ChatMessage message;

    MessageMenuListener(ChatActivity activity, ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(int index) {
        if (index == 2) {
            // Copy applies only to text messages; for any other kind, index 2 does nothing.
            if (message.isText()) {
                String content = ((ChatMsgText) message.getChatMsgItem()).getContent();
                CommonUtils.copyToClipboard(content);
            }
        } else if (index == 4) {
            activity.app.getMessageStore().removeMessage(message);
        } else if (index == 5) {
            // Toggle the speaker mode
            boolean speaker = !activity.voicePlayer.isSpeakerOn();
            activity.voicePlayer.setSpeakerOn(speaker);
            // When the player panel is hidden, it is shown and then hidden after 2500 ms so the
            // change is visible; an already visible panel is left as it is.
            if (!activity.voicePlayer.isShowing()) {
                activity.voicePlayer.show();
                activity.voicePlayer.hideDelayed(2500L);
            }
            // AudioRouter gets the same flag as the panel, so audio routing and the displayed mode
            // agree.
            AudioRouter.getInstance().setSpeakerRequested(speaker);
        }
    }
}
