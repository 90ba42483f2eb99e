/*
 * Fills the invitation row. Its title and icon are fixed, the time and unread count come from the
 * session, and the summary comes from the first notification in the invitation store rather than
 * from the session.
 */
package com.qualeto.android.goddess.ui.widget.chatsession;

import android.content.Context;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.util.CommonUtils;

/**
 * Row of the invitations, summed up by the newest one held: who invites and to what.
 */
public class ChatSessionInvitationNotificationView extends ChatSessionItemView {

    public ChatSessionInvitationNotificationView(Context context) {
        super(context);
        showIcon(R.drawable.call_invite);
        setTitle(context.getString(R.string.label_invitation_notification));
    }

    public void bindSession(ChatSession session) {
        // Uses bindCommon, not bindCommonAndExtra, since the summary is set below in every case.
        bindCommon(session);
        InvitationNotification notification = AppModelManager.getInstance().getInvitationStore().getFirstNotification();
        if (notification == null) {
            setSummary("");
        } else {
            User invitingUser = notification.getInvitingUser();
            String text = CommonUtils.getInvitationText(notification.getType());
            // Reads as nick, a colon, then the invitation text; without an inviting user only the
            // text shows.
            setSummary(invitingUser != null ? invitingUser.getNick() + ":" + text : text);
        }
    }
}
