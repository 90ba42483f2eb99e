/*
 * Coordinates chat sessions: it sends API requests through the inherited request and
 * requestWithDialog, and callbacks in this package write the replies into the stores reached
 * through model and post events. syncSessions is the entry point. With no stored sessions it
 * fetches all previews, which handlePreviewsResponse turns into sessions, messages, notifications
 * and calls; otherwise it only reports read receipts. Message lists always pass through
 * storeMessages or replaceMessages, so voice items get their cache file name and a possible
 * prefetch before they are stored. currentChatId, set by the UI, decides the last flag of each
 * new-messages request.
 */
package com.qualeto.android.goddess.action;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.api.request.AcceptGiftRequest;
import com.qualeto.android.goddess.model.api.request.AllPreviewsRequest;
import com.qualeto.android.goddess.model.api.request.ApiRequest;
import com.qualeto.android.goddess.model.api.request.ChatDetailRequest;
import com.qualeto.android.goddess.model.api.request.ChatHistoryRequest;
import com.qualeto.android.goddess.model.api.request.ChatImageMessageRequest;
import com.qualeto.android.goddess.model.api.request.ChatNewMessagesRequest;
import com.qualeto.android.goddess.model.api.request.ChatTextMessageRequest;
import com.qualeto.android.goddess.model.api.request.ChatVoiceMessageRequest;
import com.qualeto.android.goddess.model.api.request.ClearGiftNotificationsRequest;
import com.qualeto.android.goddess.model.api.request.ClearInvitationsRequest;
import com.qualeto.android.goddess.model.api.request.ClearSystemNotificationsRequest;
import com.qualeto.android.goddess.model.api.request.GetGiftNotificationsRequest;
import com.qualeto.android.goddess.model.api.request.GetHistoryInvitationsRequest;
import com.qualeto.android.goddess.model.api.request.GetNewInvitationsRequest;
import com.qualeto.android.goddess.model.api.request.HideCallNotificationsRequest;
import com.qualeto.android.goddess.model.api.request.HideCallReplyNotificationsRequest;
import com.qualeto.android.goddess.model.api.request.HideChatRequest;
import com.qualeto.android.goddess.model.api.request.HideGiftNotificationsRequest;
import com.qualeto.android.goddess.model.api.request.HideInvitationRequest;
import com.qualeto.android.goddess.model.api.request.HideSystemNotificationRequest;
import com.qualeto.android.goddess.model.api.request.HistorySystemNotificationsRequest;
import com.qualeto.android.goddess.model.api.request.NewSystemNotificationsRequest;
import com.qualeto.android.goddess.model.api.request.PreviewsRequest;
import com.qualeto.android.goddess.model.api.response.ResponseAllPreviews;
import com.qualeto.android.goddess.model.chat.convert.ChatMessageConverter;
import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.model.entity.SysNotification;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgVoice;
import com.qualeto.android.goddess.model.entity.gift.GiftNotification;
import com.qualeto.android.goddess.model.event2.PagedResponse;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ImageUtils;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.android.goddess.util.NetworkUtils;
import com.qualeto.android.goddess.util.TextViewUtils;
import com.qualeto.android.soundtouch.AmrConverter;
import com.qualeto.android.soundtouch.VoicePaths;
import com.qualeto.common.json.JsonException;
import com.qualeto.venus.model.domain.mobile.MobileCallNotificationPreview;
import com.qualeto.venus.model.domain.mobile.MobileChatPreview;
import com.qualeto.venus.model.domain.mobile.MobileGiftNotificationPreview;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCallReplyPreview;
import com.qualeto.venus.model.domain.mobile.MobileInvitationPreview;
import com.qualeto.venus.model.domain.mobile.MobileSystemNotificationPreview;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 会话处理类
 */
public class ChatSessionManager extends BaseRequester {

    /**
     * Package-visible so that callbacks such as ChatDetailCallback and NewMessagesCallback can log
     * parse failures on it.
     */
    static final Logger LOGGER = LoggerFactory.getLogger(ChatSessionManager.class);

    /**
     * Null until setCurrentChatId is called. Because isCurrentChat compares null-safely, a null id
     * matches only while no chat is current.
     */
    private String currentChatId = null;

    private boolean isCurrentChat(String chatId){
        return org.apache.commons.lang.StringUtils.equals(currentChatId, chatId);
    }

    public void setCurrentChatId(String currentChatId){
        this.currentChatId = currentChatId;
    }

    /**
     * 拉取新的消息列表
     */
    public void syncSessions() {
        // A missing or empty session list means nothing has been loaded yet, so everything is
        // fetched. Otherwise only the read state is reported, and the stored sessions are not
        // refetched here.
        if (CommonUtils.isNullOrEmpty(model.getSessionStore().getSessions())) {
            fetchAllPreviews();
        } else {
            markAllSessionsRead();
        }
    }

    private void fetchAllPreviews() {
        PreviewsCallback callback = new PreviewsCallback(this);
        request(new AllPreviewsRequest(), callback);
    }

    private void markAllSessionsRead() {
        List<String> singleChatIds = Lists.newArrayList();
        List<String> goddessCallReplyIds = Lists.newArrayList();
        for (ChatSession session : model.getSessionStore().getSessions()) {
            // Only single chats with at least one downloaded message (a non-blank max downloaded
            // id) are reported.
            if (session.isSingleChat()
                    && org.apache.commons.lang.StringUtils.isNotBlank(model.getMessageStore().getMaxDownloadedMsgId(session.getId()))) {
                // The id sent is the server chat id looked up for the session. sendReadReceipts
                // maps each entry back with getKey to reach the local stores.
                singleChatIds.add(model.getChatIdMapper().getChatId(session.getId()));
            }
            if (session.isReplyNotification()) {
                goddessCallReplyIds.add(session.getId());
            }
        }
        // All four flags are true, so the request carries both notification cursors. goddessCalls
        // and giftNotifications only take part in the early-return check.
        sendReadReceipts(singleChatIds, goddessCallReplyIds, true, true, true, true);
    }

    /**
     * 上报已读回执
     *
     * @param chatIds                 上报已读的聊天
     * @param callReplyIds            上报已读的电话回复
     * @param sysNotifications        消息视为已读
     * @param invitations             邀请视为已读
     */
    public void sendReadReceipts(List<String> chatIds, List<String> callReplyIds, boolean sysNotifications,
                                 boolean invitations, boolean goddessCalls, boolean giftNotifications) {
        // && binds tighter than ||, so the method returns when there is nothing to report, and
        // also whenever no session is stored, whatever the arguments. For example, a non-empty
        // chatIds list with an empty session store sends nothing.
        if (CommonUtils.isNullOrEmpty(chatIds) && CommonUtils.isNullOrEmpty(callReplyIds) && !sysNotifications && !invitations
                && !goddessCalls && !giftNotifications || CommonUtils.isNullOrEmpty(model.getSessionStore().getSessions())) {
            return;
        }
        List<String> downloadedMsgIds = Lists.newArrayList();
        List<String> maxMsgIds = Lists.newArrayList();
        if (!CommonUtils.isNullOrEmpty(chatIds)) {
            for (String sessionId : chatIds) {
                // Each entry is a server chat id, and getKey gives back the key under which
                // messages and sessions are stored locally.
                final String chatId = model.getChatIdMapper().getKey(sessionId);
                String maxDownloadedMsgId = model.getMessageStore().getMaxDownloadedMsgId(chatId);
                // Missing ids are skipped, so downloadedMsgIds and maxMsgIds can be shorter than
                // chatIds and do not line up with it index by index.
                if (maxDownloadedMsgId != null) {
                    downloadedMsgIds.add(maxDownloadedMsgId);
                }
                ChatSession session = model.getSessionStore().getSession(chatId);
                if (session != null && session.getMaxReadMsgId() != null) {
                    maxMsgIds.add(session.getMaxReadMsgId());
                }
            }
        }
        PreviewsRequest request = new PreviewsRequest(chatIds, downloadedMsgIds, maxMsgIds, callReplyIds);
        if (sysNotifications) {
            String stime = model.getSysNotificationStore().getLatestId();
            ChatSession systemSession = model.getSessionStore().getSysSession();
            // The cursor pair is the newest stored notification id plus the system session's
            // max-read id, or null when that session does not exist.
            request.setSysNotificationCursors(stime, systemSession == null ? null : systemSession.getMaxReadMsgId());
        }
        if (invitations) {
            String etime = model.getInvitationStore().getLatestId();
            ChatSession invitationSession = model.getSessionStore().getInvitationSession();
            request.setInvitationCursors(etime, invitationSession == null ? null : invitationSession.getMaxReadMsgId());
        }
        // These two flags are set on every receipt, independent of the boolean arguments.
        request.setReadCallNotifications(true);
        request.setNeedGiftNotificationPreview(true);
        request(request, new ChatMessageCallback(this));
    }

    /**
     * openChat uses this when no local session exists yet. It reports the downloaded-message
     * cursor for one chat, with no read ids or call replies, and ChatSyncCallback handles the
     * reply.
     */
    private void markMessageRead(String sessionId, String chatId) {
        List<String> chatIds = Lists.newArrayList();
        List<String> downloadedMsgIds = Lists.newArrayList();
        chatIds.add(chatId);
        String downloadedMsgId = model.getMessageStore().getMaxDownloadedMsgId(sessionId);
        if(downloadedMsgId != null){
            downloadedMsgIds.add(downloadedMsgId);
        }
        // The store lookup uses the local session id, while the request carries the server chat
        // id.
        request(new PreviewsRequest(chatIds,downloadedMsgIds,null,null), new ChatSyncCallback(this));
    }

    /**
     * Reports a single call reply as read, and flags call notifications as read in the same
     * request.
     */
    public void markReplyNotificationRead(String callId) {
        List<String> callIds = Lists.newArrayList();
        callIds.add(callId);
        PreviewsRequest request = new PreviewsRequest(null,null,null,callIds);
        request.setReadCallNotifications(true);
        request(request, new ChatSyncCallbackB(this));
    }

    /**
     * The checks run in order and the first match wins. A session matching no kind is ignored
     * without a request.
     */
    public void openSession(BaseActivity activity, ChatSession session) {
        if (session.isSingleChat()) {
            openSingleChat(activity,session.getId());
        } else if (session.isReplyNotification()) {
            openReplyNotifications(activity, session.getId());
        } else if (session.isCallNotification()) {
            openCallNotifications(activity);
        } else if (session.isSysNotification()) {
            openSysNotifications(activity);
        } else if (session.isInvitationNotification()) {
            openInvitationNotifications(activity);
        } else if (session.isGiftNotification()){
            openGiftNotifications(activity);
        }
    }

    private void openSingleChat(BaseActivity activity, String sessionId) {
        // The hide request needs the server chat id, while the callback keeps the local session
        // id.
        String chatId = model.getChatIdMapper().getChatId(sessionId);
        requestWithDialog(activity, new HideChatRequest(chatId), new BlockUserCallback(this,sessionId));
    }

    private void openReplyNotifications(BaseActivity activity, String callId) {
        requestWithDialog(activity, new HideCallReplyNotificationsRequest(callId), new UnblockUserCallback(this,callId));
    }

    private void openCallNotifications(BaseActivity activity) {
        requestWithDialog(activity, new HideCallNotificationsRequest(), new ClearChatsCallback(this));
    }

    private void openSysNotifications(BaseActivity activity) {
        requestWithDialog(activity, new HideSystemNotificationRequest(), new ClearGiftsCallback(this));
    }

    private void openInvitationNotifications(BaseActivity activity) {
        requestWithDialog(activity, new HideInvitationRequest(), new ClearAllCallback(this));
    }

    private void openGiftNotifications(BaseActivity activity){
        requestWithDialog(activity, new HideGiftNotificationsRequest(), new GiftNotificationsCallback(this));
    }

    /**
     * On success SysNotificationsCallback resets the local system notification store to an empty
     * list.
     */
    public void loadSysNotifications(BaseActivity activity) {
        requestWithDialog(activity, new ClearSystemNotificationsRequest(), new SysNotificationsCallback(this));
    }

    /**
     * On success InvitationsCallback resets the local invitation store to an empty list.
     */
    public void loadInvitations(BaseActivity activity) {
        requestWithDialog(activity, new ClearInvitationsRequest(), new InvitationsCallback(this));
    }

    /**
     * Does nothing for failed or bodiless responses. Parsing is the first step, so a JSON error is
     * only printed and nothing gets stored. Each preview part that is present overwrites its
     * sessions, and parts that are absent leave the stored ones as they are.
     */
    void handlePreviewsResponse(ApiResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            try {
                ResponseAllPreviews responseAllPreviews = JsonUtils.fromJson(response.getDataText(),
                        ResponseAllPreviews.class);
                List<MobileChatPreview> chatPreviews = responseAllPreviews.getChatPreviews();
                if (!CommonUtils.isNullOrEmpty(chatPreviews)) {
                    // Lists.transform returns lazy views, so the mappers run when saveSessions and
                    // cacheUsers iterate them, and again on every later access.
                    List<ChatSession> sessions = Lists.transform(chatPreviews, new ChatSessionMapper(this));
                    List<User> users = Lists.transform(chatPreviews, new ChatUserMapper(this));
                    for (MobileChatPreview preview : responseAllPreviews.getChatPreviews()) {
                        // The converser's id is the local session id. It keys the cached messages
                        // and the id mapping, matching the session id that ChatSessionMapper
                        // produces.
                        String localChatId = preview.getChat().getConverser().getId();
                        // Preview messages are treated as complete (hasMore false), unlike the
                        // system and invitation lists below, which pass !isAllData.
                        replaceMessages(localChatId, ChatMessageConverter.convertAll(preview.getLatestMessages(), localChatId), false);
                        model.getChatIdMapper().put(localChatId, preview.getChat().getId());
                    }
                    model.getSessionStore().saveSessions(sessions);
                    model.getGiftDao().cacheUsers(users);
                }
                MobileSystemNotificationPreview sysNotificationPreview = responseAllPreviews.getSysNotificationPreview();
                if (sysNotificationPreview != null) {
                    if (!CommonUtils.isNullOrEmpty(sysNotificationPreview.getLatestNotifications())) {
                        model.getSysNotificationStore().setNotifications(
                                SysNotification.parse(sysNotificationPreview.getLatestNotifications()),
                                !sysNotificationPreview.isAllData());
                    }
                    // The system entry is a synthetic session with a fixed id and type 4,
                    // overwritten on each response. Its unread count and time are set even when
                    // the preview lists no notifications.
                    ChatSession systemSession = new ChatSession();
                    systemSession.setType(4);
                    systemSession.setUnreadCount(sysNotificationPreview.getUnreadCount());
                    systemSession.setId("local_session_id_sys");
                    systemSession.setLastUpdateTime(sysNotificationPreview.getOrderTime().getTime());
                    model.getSessionStore().saveSession(systemSession);
                }
                MobileInvitationPreview invitationPreview = responseAllPreviews.getInvitationPreview();
                if (invitationPreview != null) {
                    if (!CommonUtils.isNullOrEmpty(invitationPreview.getLatestInvitations())) {
                        model.getInvitationStore().setNotifications(
                                InvitationNotification.parse(invitationPreview.getLatestInvitations()),
                                !invitationPreview.isAllData());
                    }
                    // This is the same pattern with type 5 and its own fixed id, spelled exactly
                    // as written because other code may look the session up by that string.
                    ChatSession invitationSession = new ChatSession();
                    invitationSession.setType(5);
                    invitationSession.setUnreadCount(invitationPreview.getUnreadCount());
                    invitationSession.setId("local_sesssion_id_invitation");
                    invitationSession.setLastUpdateTime(invitationPreview.getOrderTime().getTime());
                    model.getSessionStore().saveSession(invitationSession);
                }
                List<MobileGoddessCallReplyPreview> replyPreviews = responseAllPreviews.getGoddessCallReplyPreviews();
                if (!CommonUtils.isNullOrEmpty(replyPreviews)) {
                    // Calls go to the relation store and reply sessions to the session store, and
                    // both are derived lazily from the same list of previews.
                    List<GoddessCall> calls = Lists.transform(replyPreviews, new GoddessCallMapper(this));
                    List<ChatSession> replySessions = Lists.transform(replyPreviews, new CallReplySessionMapper(this));
                    model.getRelationDao().saveCalls(calls);
                    model.getSessionStore().saveSessions(replySessions);
                }

                MobileCallNotificationPreview callNotificationPreview = responseAllPreviews.getCallNotificationPreview();
                if (callNotificationPreview != null) {
                    // This synthetic session has type 2. Its extra text joins the goddess name and
                    // the last call content with a colon, so name N and content C give "N:C".
                    ChatSession callSession = new ChatSession();
                    callSession.setType(2);
                    callSession.setUnreadCount(callNotificationPreview.getUnreadCount());
                    callSession.setId("local_session_id_goddess_call");
                    callSession.setLastUpdateTime(callNotificationPreview.getOrderTime().getTime());
                    callSession.setExtra(callNotificationPreview.getGoddessName() + ":" + callNotificationPreview.getLastCallContent());
                    model.getSessionStore().saveSession(callSession);
                }

                MobileGiftNotificationPreview giftNotificationPreview = responseAllPreviews.getGiftNotificationPreview();
                if (giftNotificationPreview != null){
                    ChatSession giftSession = new ChatSession();
                    giftSession.setType(6);
                    giftSession.setId("local_sesssion_id_gift");
                    giftSession.setUnreadCount(giftNotificationPreview.getUnreadCount());
                    giftSession.setLastUpdateTime(giftNotificationPreview.getOrderTime().getTime());
                    // The extra text is a sentence built from the sender name, the payment amount
                    // and the gift name. intValue drops any fraction, so 9.9 shows as 9.
                    giftSession.setExtra(giftNotificationPreview.getSenderName() + "花费" +
                            giftNotificationPreview.getPaymentAmount().intValue() + "诚意金送你" +
                            giftNotificationPreview.getLastGiftName());
                    model.getSessionStore().saveSession(giftSession);
                }
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
    }

    public void loadChatDetail(String sessionId) {
        // The downloaded id lets the server return only messages after the newest cached one, or
        // from the start when it is null.
        String downloadedId = model.getMessageStore().getMaxDownloadedMsgId(sessionId);
        String chatId = model.getChatIdMapper().getChatId(sessionId);
        ApiRequest request;
        // A known server chat id is preferred. Without one, the local session id goes through the
        // other constructor, and ChatDetailCallback then records the mapping.
        if(chatId != null) {
            request = new ChatDetailRequest(chatId, downloadedId, null, false);
        }else{
            request = new ChatDetailRequest(sessionId, downloadedId, false);
        }
        request(request, new ChatDetailCallback(this,sessionId));
    }

    /**
     * With no sessions stored, this only starts a sync and does not load the chat. An unknown
     * session only sends a read receipt, and a known one loads its new messages.
     */
    public void openChat(String sessionId, String chatId){
        if (CommonUtils.isNullOrEmpty(model.getSessionStore().getSessions())) {
            syncSessions();
        } else {
            ChatSession session = model.getSessionStore().getSession(sessionId);
            if (session == null) {
                markMessageRead(sessionId,chatId);
            } else {
                loadChatMessages(sessionId,chatId);
            }
        }
    }

    /**
     * 与女神的聊天界面，需要加载最新消息
     */
    public void loadChatMessages(String sessionId, String chatId) {
        com.facebook.c.e.k.a(chatId);
        // Asks only for messages after the newest one stored. The last flag is true unless
        // sessionId is the chat set through setCurrentChatId.
        String downloadedId = model.getMessageStore().getMaxDownloadedMsgId(sessionId);
        ChatNewMessagesRequest request = new ChatNewMessagesRequest(chatId, downloadedId, null, !isCurrentChat(sessionId));
        request(request, new NewMessagesCallback(this,sessionId));
    }

    public void loadMessagesFromCache(String sessionId,String chatId){
        // Pages backwards: cached older messages are served first, and a PagedResponse reports
        // their count. Only when the cache has none is history requested from the server, ending
        // at the first cached message.
        List<ChatMessage> messages = model.getMessageStore().getOlderMessages(sessionId);
        final int count = messages.size();
        if (count > 0) {
            storeMessages(sessionId, messages, false);
            EventBus.post(new PagedResponse(0, null, sessionId, false, count));
        } else {
            // The first cached message id bounds the history request, so only messages before it
            // are fetched.
            String maxId = model.getMessageStore().getFirstMsgId(sessionId);
            request(new ChatHistoryRequest(chatId, maxId, null), new ChatHistoryCallback(this,sessionId));
        }
    }

    public void sendTextMessage(final String localChatId, String text) {
        // The text is normalized before the message is built and stored.
        sendMessage(ChatMessage.genTextMessage(localChatId, TextViewUtils.normalizeText(text)));
    }

    public void sendImageMessage(final String localChatId, String imagePath) {
        sendMessage(ChatMessage.genImageMessage(localChatId, imagePath));
    }

    public void sendVoiceMessage(final String localChatId, long duration, String localPath) {
        sendMessage(ChatMessage.genVoiceMessage(localChatId, duration, localPath));
    }

    /**
     * The message is stored locally with status 1 and the current time before upload, so it shows
     * at once. SendMessageCallback receives that same object.
     */
    public void sendMessage(ChatMessage message) {
        message.setStatus(1);
        message.setTime(System.currentTimeMillis());
        model.getMessageStore().addMessage(message);
        // The session's update time follows the new message, so the session list reflects the send
        // immediately.
        model.getSessionStore().setPrivateLastUpdateTime(message.getUserId(), message.getTime());
        ApiRequest request = null;
        if (message.isText()) {
            request = new ChatTextMessageRequest(message.getUserId(), message.getLocalMsgId(),
                    message.getChatMsgText().getContent());
        } else if (message.isImage()) {
            // The image is compressed into a separate file, and that file is uploaded instead of
            // the original path.
            File imageFile = ImageUtils.compressImage(message.getChatMsgImg().getLocalPath());
            request = new ChatImageMessageRequest(message.getUserId(), message.getLocalMsgId(), imageFile);
        } else if (message.isVoice()) {
            ChatMsgVoice voiceMsg = message.getChatMsgVoice();
            // The voice file is converted to AMR at this path, and the file at the same path is
            // then uploaded with its duration.
            String path = VoicePaths.getVoiceDir() + voiceMsg.getLocalPath();
            AmrConverter.convertToAmr(path);
            File vcFile = new File(path);
            request = new ChatVoiceMessageRequest(message.getUserId(), message.getLocalMsgId(), vcFile, voiceMsg.getDuration());
        }
        request(request, new SendMessageCallback(this,message));
    }

    public void refreshSysNotifications() {
        // Requests system notifications newer than the newest stored id.
        String downloadedId = model.getSysNotificationStore().getLatestId();
        request(new NewSystemNotificationsRequest(false, downloadedId, null), new SystemNotificationNewCallback(this));
    }

    public void loadMoreSysNotifications() {
        // Requests the page of system notifications older than the last stored id.
        String earliestId = model.getSysNotificationStore().getLastId();
        HistorySystemNotificationsRequest request = new HistorySystemNotificationsRequest(earliestId);
        request(request, new SystemNotificationHistoryCallback(this));
    }

    public void refreshInvitations() {
        // Requests invitations newer than the newest stored one.
        String downloadedId = model.getInvitationStore().getLatestId();
        request(new GetNewInvitationsRequest(false, downloadedId, null), new InvitationNotificationNewCallback(this));
    }

    public void loadMoreInvitations() {
        // Requests the page of invitations older than the last stored one.
        String earliestId = model.getInvitationStore().getLastNotificationId();
        request(new GetHistoryInvitationsRequest(earliestId), new InvitationNotificationHistoryCallback(this));
    }

    public void loadCallReplies(String id) {
        requestCallReplies(id);
    }

    public void reloadCallReplies() {
        // Passes null where loadCallReplies passes an id, and both go through requestCallReplies.
        requestCallReplies(null);
    }

    public void openGoddessCall(BaseActivity activity) {
        requestWithDialog(activity, new ClearGiftNotificationsRequest(), new ClearSessionCallback(this));
    }

    /**
     * Accepts the gift by its gift id behind a progress dialog, and AcceptGiftCallback keeps the
     * whole notification.
     */
    public void openGiftDetail(BaseActivity activity, GiftNotification giftNotification){
        requestWithDialog(activity, new AcceptGiftRequest(giftNotification.getGift().getId()),
                new AcceptGiftCallback(this, giftNotification));
    }

    private void requestCallReplies(String id) {
        GetGiftNotificationsRequest request = new GetGiftNotificationsRequest(id);
        // The callback receives the same id, null included, so it can tell the two callers apart.
        request(request, new GiftNotificationsCallback2(this, id));
    }

    /**
     * storeMessages puts older messages before the stored list, while replaceMessages updates it. Both prepare
     * voice messages first.
     */
    void storeMessages(String sessionId, List<ChatMessage> messages, boolean hasMore) {
        // Voice preparation runs before the store sees the list, so stored voice items already
        // carry their cache file name.
        prepareVoiceMessages(messages);
        model.getMessageStore().prependMessages(sessionId, messages, hasMore);
    }

    /**
     * Final, and called by the callbacks, so every replaced list gets the same voice preparation.
     */
    final void replaceMessages(String sessionId, List<ChatMessage> messages, boolean hasMore) {
        prepareVoiceMessages(messages);
        model.getMessageStore().updateMessages(sessionId, messages, hasMore);
    }

    private void prepareVoiceMessages(List<ChatMessage> messages) {
        // A null or empty list is skipped without touching the store's input.
        if (!CommonUtils.isNullOrEmpty(messages)) {
            for (ChatMessage m : messages) {
                if (m.isVoice()) {
                    // isVoice is relied on to guarantee that the item is a ChatMsgVoice before the
                    // cast.
                    ChatMsgVoice vcMsg = (ChatMsgVoice) m.getChatMsgItem();
                    // The local file name is the cache key of the voice URL, so the same URL
                    // always maps to the same file.
                    vcMsg.setLocalFileName(CommonUtils.toCacheKey(vcMsg.getVoiceUrl()));
                    downloadVoice(m);
                }
            }
        }
    }

    void copyVoiceFile(ChatMessage dest, ChatMessage src) {
        ChatMsgVoice srcVoice = (ChatMsgVoice) src.getChatMsgItem();
        ChatMsgVoice destVoice = (ChatMsgVoice) dest.getChatMsgItem();
        // The destination's file name is set from its own URL before its local path is read. The
        // source file in the voice directory is then copied to that path.
        destVoice.setLocalFileName(CommonUtils.toCacheKey(destVoice.getVoiceUrl()));
        String fromPath = VoicePaths.getVoiceDir() + srcVoice.getLocalPath();
        String toPath = VoicePaths.getVoiceDir() + destVoice.getLocalPath();
        FileUtils.copy(fromPath, toPath);
    }

    private void downloadVoice(ChatMessage message) {
        // Prefetch happens only on Wi-Fi. Otherwise the file name is set, but nothing is
        // downloaded here.
        if (NetworkUtils.isWifiConnected()) {
            ChatVoiceQueue.getInstance().prefetch(message, false);
        }
    }

}
