package com.qualeto.android.goddess.action;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.api.request.UnreadCountRequest;
import com.qualeto.android.goddess.model.api.response.ResponseUnreadCount;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Asks the server how much is unread past the read marks of the local sessions and puts the
 * counts on the chat sessions, the call session and the current user.
 */
public class UnreadPoller extends BaseRequester implements ResponseCallback {
    private static final Logger logger = LoggerFactory.getLogger(UnreadPoller.class);

    public void poll() {
        List<String> maxReadChatMsgIds = Lists.newArrayList();
        for (ChatSession session : model.getSessionStore().getSessions()) {
            if (session.isSingleChat() && session.getMaxReadMsgId() != null) {
                maxReadChatMsgIds.add(session.getMaxReadMsgId());
            }
        }
        ChatSession sysSession = model.getSessionStore().getSysSession();
        ChatSession invitationSession = model.getSessionStore().getInvitationSession();
        request("unreadCount", new UnreadCountRequest(maxReadChatMsgIds,
                sysSession == null ? null : sysSession.getMaxReadMsgId(),
                invitationSession == null ? null : invitationSession.getMaxReadMsgId()), this);
    }

    /**
     * Cancels a poll still under way.
     */
    public void clear() {
        cancelRequests("unreadCount");
    }

    /**
     * Counters the server leaves out keep their local values.
     */
    @Override
    public void onResponse(ApiResponse response) {
        if (!response.isSuccess()) {
            return;
        }
        try {
            ResponseUnreadCount counts = JsonUtils.fromJson(response.getDataText(), ResponseUnreadCount.class);
            if (counts.getChatIdToUnreadMsgCount() != null) {
                for (Map.Entry<String, Integer> entry : counts.getChatIdToUnreadMsgCount().entrySet()) {
                    // Sessions are kept under the local id the server chat id maps to.
                    String sessionId = model.getChatIdMapper().getKey(entry.getKey());
                    if (sessionId != null && entry.getValue() != null) {
                        model.getSessionStore().setSessionUnreadCount(sessionId, entry.getValue());
                    }
                }
            }
            if (counts.getGoddessCallNotification() != null) {
                model.getSessionStore().setCallUnreadCount(counts.getGoddessCallNotification());
            }
            User user = model.getCurrentUser();
            if (user != null && (counts.getIncLikeMeCount() != null || counts.getIncVisitMeCount() != null)) {
                if (counts.getIncLikeMeCount() != null) {
                    user.getDetail().setIncLikeMeCount(counts.getIncLikeMeCount());
                }
                if (counts.getIncVisitMeCount() != null) {
                    user.getDetail().setIncVisitMeCount(counts.getIncVisitMeCount());
                }
                model.getGiftDao().saveUser(user);
            }
        } catch (JsonException e) {
            logger.error("parse ResponseUnreadCount error", e);
        }
    }
}
