/*
 * Shows a list of ChatSession rows, choosing one of six row widgets by the session's numeric type.
 * getItemViewType maps types 1 to 6 to a ChatItemType ordinal. getView turns that ordinal back
 * into the enum and calls the matching bind method, which reuses or creates the widget, binds the
 * session and sets a click listener that starts the screen for that kind. Every row also gets the
 * shared long-click listener and a tag holding its session, which ChatClickListener and
 * ChatLongClickListener read back. The listener classes reach the activity and chatManager through
 * package-visible fields.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.chatsession.ChatSessionGiftNotificationView;
import com.qualeto.android.goddess.ui.widget.chatsession.ChatSessionGoddessCallReplyView;
import com.qualeto.android.goddess.ui.widget.chatsession.ChatSessionGoddessCallView;
import com.qualeto.android.goddess.ui.widget.chatsession.ChatSessionInvitationNotificationView;
import com.qualeto.android.goddess.ui.widget.chatsession.ChatSessionSingleChatView;
import com.qualeto.android.goddess.ui.widget.chatsession.ChatSessionSysNotificationView;

import java.util.List;

public class ChatSessionAdapter extends BaseAdapter {
    private List<ChatSession> sessions = Lists.newArrayList();
    /**
     * Package-visible so that DeleteConfirmListener can reach the chat manager through
     * ChatLongClickListener.
     */
    AppModelManager chatManager = AppModelManager.getInstance();
    /**
     * Used as the Context for new row widgets and handed to the activity start calls in the click
     * listeners.
     */
    BaseActivity activity;
    /**
     * A single instance of each is shared by all rows, since they hold no per-row state and find
     * the session through the view tag.
     */
    private View.OnClickListener itemClickListener = new ChatClickListener(this);
    private View.OnLongClickListener itemLongClickListener = new ChatLongClickListener(this);

    public ChatSessionAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setSessions(List<ChatSession> sessions) {
        // Keeps the caller's list itself rather than a copy, so a later change the caller makes to
        // that list changes what getCount and getItem return.
        this.sessions = sessions;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sessions.size();
    }

    @Override
    public ChatSession getItem(int position) {
        return sessions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The returned numbers are enum ordinals, not the session types, and the two orders
        // differ: a session of type 3 gives GODDESS_CALL_REPLY.ordinal(), which is 1 because
        // GODDESS_CALL is listed first.
        switch (getItem(position).getType()) {
            case 1:
                return ChatItemType.SINGLE_CHAT.ordinal();
            case 2:
                return ChatItemType.GODDESS_CALL.ordinal();
            case 3:
                return ChatItemType.GODDESS_CALL_REPLY.ordinal();
            case 4:
                return ChatItemType.SYSTEM_NOTIFICATION.ordinal();
            case 5:
                return ChatItemType.INVITATION_NOTIFICATION.ordinal();
            case 6:
                return ChatItemType.GIFT_NOTIFICATION.ordinal();
            default:
                return -1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // There are six kinds, so view types run from 0 to 5. ListView only recycles a convertView
        // between rows of the same type, which is why each bind method can cast it.
        return ChatItemType.values().length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Turning the ordinal back into the enum selects the bind method for this row.
        switch (ChatItemType.values()[getItemViewType(position)]) {
            case SINGLE_CHAT:
                convertView = bindSingleChatView(position, convertView, parent);
                break;
            case GODDESS_CALL:
                convertView = bindGoddessCallView(position, convertView, parent);
                break;
            case SYSTEM_NOTIFICATION:
                convertView = bindSysNotificationView(position, convertView, parent);
                break;
            case INVITATION_NOTIFICATION:
                convertView = bindInvitationNotificationView(position, convertView, parent);
                break;
            case GIFT_NOTIFICATION:
                convertView = bindGiftNotificationView(position, convertView, parent);
                break;
            case GODDESS_CALL_REPLY:
                convertView = bindGoddessCallReplyView(position, convertView, parent);
                break;
            default:
                break;
        }
        // Set after binding because the bind method may have returned a new view. The tag is
        // rewritten on every call, so a recycled view's listeners act on this row's session rather
        // than the one it showed before.
        convertView.setOnLongClickListener(itemLongClickListener);
        convertView.setTag(R.id.white_pager_title_view, getItem(position));
        return convertView;
    }

    private View bindGiftNotificationView(int position, View convertView, ViewGroup viewGroup) {
        ChatSessionGiftNotificationView giftNotificationView = (ChatSessionGiftNotificationView) (convertView != null ? convertView :
                new ChatSessionGiftNotificationView(activity));
        ChatSession chatSession = getItem(position);
        giftNotificationView.bindSession(chatSession);
        // Gift, system, invitation and call listeners get a new object on each bind but carry no
        // session, since they only open a list screen.
        giftNotificationView.setOnClickListener(new GiftNotificationClickListener(this));
        return giftNotificationView;
    }

    private View bindSysNotificationView(int position, View convertView, ViewGroup parent) {
        ChatSessionSysNotificationView sysNotificationView = (ChatSessionSysNotificationView) (convertView != null ? convertView :
                new ChatSessionSysNotificationView(activity));
        ChatSession chatSession = getItem(position);
        sysNotificationView.bindSession(chatSession);
        sysNotificationView.setOnClickListener(new SysNotificationClickListener(this));
        return sysNotificationView;
    }

    private View bindInvitationNotificationView(int position, View convertView, ViewGroup parent) {
        ChatSessionInvitationNotificationView invitationNotificationView = (ChatSessionInvitationNotificationView) (convertView != null ? convertView :
                new ChatSessionInvitationNotificationView(activity));
        ChatSession chatSession = getItem(position);
        invitationNotificationView.bindSession(chatSession);
        invitationNotificationView.setOnClickListener(new InvitationNotificationClickListener(this));
        return invitationNotificationView;
    }

    private View bindGoddessCallView(int position, View convertView, ViewGroup parent) {
        ChatSessionGoddessCallView goddessCallView = (ChatSessionGoddessCallView) (convertView != null ? convertView :
                new ChatSessionGoddessCallView(activity));
        ChatSession chatSession = getItem(position);
        goddessCallView.bindSession(chatSession);
        goddessCallView.setOnClickListener(new GoddessCallNotificationClickListener(this));
        return goddessCallView;
    }

    private View bindGoddessCallReplyView(int position, View convertView, ViewGroup parent) {
        ChatSessionGoddessCallReplyView callReplyView = (ChatSessionGoddessCallReplyView) (convertView != null ? convertView
                : new ChatSessionGoddessCallReplyView(activity));
        ChatSession chatSession = getItem(position);
        callReplyView.bindSession(chatSession);
        // This listener captures the session itself, so a recycled row gets a fresh listener that
        // holds its new session.
        callReplyView.setOnClickListener(new GoddessCallDetailClickListener(this, chatSession));
        return callReplyView;
    }

    private View bindSingleChatView(int position, View convertView, ViewGroup parent) {
        ChatSessionSingleChatView singleChatView = (ChatSessionSingleChatView) (convertView != null ? convertView
                : new ChatSessionSingleChatView(activity));
        ChatSession chatSession = getItem(position);
        singleChatView.bindSession(chatSession);
        // Single chats use the shared listener, which finds the session through the tag set in
        // getView.
        singleChatView.setOnClickListener(itemClickListener);
        return singleChatView;
    }
}
