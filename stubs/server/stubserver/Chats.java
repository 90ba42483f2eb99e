// The server stand-in (test code): one-to-one chats, the chat list previews with read receipts
// and unread counts, and the system notification stream.
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.Store.Chat;
import stubserver.Store.Msg;

import static stubserver.StubServer.*;
import static stubserver.Wire.o;

final class Chats {
    static final int LATEST = 10;

    private Chats() {
    }

    static void register(StubServer s) {
        s.on("chat/detail", true, r -> {
            Chat c;
            if (r.s("chatId") != null) c = chat(r);
            else {
                Store.User u = r.user("userId");
                c = r.store.chatBetween(r.me.id, u.id, false);
                if (c == null && !r.store.canChat(r.me.id, u.id)) throw new ApiError(NOT_ALLOWED, "暂时不能和对方聊天");
                if (c == null) c = r.store.chatBetween(r.me.id, u.id, true);
            }
            ObjectNode n = messages(r, c);
            n.set("chat", Wire.chat(r, c));
            return n;
        });
        s.on("chat/new-messages", true, r -> messages(r, chat(r)));
        s.on("chat/history-messages", true, r -> {
            Chat c = chat(r);
            long max = r.l("maxId", Long.MAX_VALUE), min = r.l("minId", 0);
            List<Msg> older = Store.filter(c.msgs, m -> Store.num(m.id) < max && Store.num(m.id) > min);
            List<Msg> page = older.subList(Math.max(0, older.size() - Store.PAGE), older.size());
            return o("messages", page.stream().map(m -> Wire.msg(r, m)).toList(), "allData", older.size() <= Store.PAGE);
        });
        s.on("chat/message", true, r -> {
            r.basicInfo();
            Store.User u = r.user("userId");
            if (!r.store.canChat(r.me.id, u.id)) throw new ApiError(NOT_ALLOWED, "暂时不能和对方聊天");
            Chat c = r.store.chatBetween(r.me.id, u.id, true);
            Msg m;
            String preview;
            if (r.files.containsKey("image")) {
                m = r.store.addMsg(c, r.me.id, "Image");
                m.file = s.web.put(r.store, r.files.get("image"));
                preview = "[图片]";
            } else if (r.files.containsKey("voice")) {
                m = r.store.addMsg(c, r.me.id, "Voice");
                m.file = s.web.put(r.store, r.files.get("voice"));
                m.duration = r.l("duration", 0);
                preview = "[语音]";
            } else {
                String text = r.need("content");
                m = r.store.addMsg(c, r.me.id, "Text");
                m.content = preview = text;
            }
            m.localId = r.s("localId");
            sent(s, r.me, u, c, preview);
            return o("message", Wire.msg(r, m));
        });
        s.on("chat/hide", true, r -> {
            Chat c = chat(r);
            c.hiddenAt.put(r.me.id, c.msgs.isEmpty() ? 0 : Store.num(c.msgs.get(c.msgs.size() - 1).id));
            return null;
        });
        s.on("all-previews", true, r -> {
            ObjectNode n = o("chatPreviews", chatPreviews(r, r.store.chats.values().stream().filter(c -> c.a.equals(r.me.id) || c.b.equals(r.me.id)).toList()),
                    "goddessCallReplyPreviews", replyPreviews(r, null));
            n.setAll(o("sysNotificationPreview", sysPreview(r), "invitationPreview", invitationPreview(r),
                    "callNotificationPreview", callPreview(r), "giftNotificationPreview", giftPreview(r)));
            return n;
        });
        s.on("previews", true, r -> {
            List<String> chatIds = r.list("chatIds[]");
            markRead(r, r.list("maxReadChatMsgIds[]")); // downloaded ids only say what the app holds, not what was read
            for (String callId : r.list("goddessCallIds[]")) {
                Store.Call c = r.store.calls.get(callId);
                if (c != null && c.userId.equals(r.me.id)) {
                    List<Store.Reply> all = r.store.repliesOf(c.id);
                    if (!all.isEmpty()) c.replyReadId = Store.num(all.get(all.size() - 1).id);
                }
            }
            List<ObjectNode> previews = new ArrayList<>(chatPreviews(r, chatIds.stream().map(r.store.chats::get).filter(c -> c != null).toList()));
            if (r.b("needSysNotificationPreview")) {
                r.me.sysReadId = Math.max(r.me.sysReadId, r.l("maxReadSysNotificationId", 0));
                previews.add(sysPreview(r));
            }
            if (r.b("needInvitationPreview")) {
                r.me.invitationReadId = Math.max(r.me.invitationReadId, r.l("maxReadInvitationId", 0));
                previews.add(invitationPreview(r));
            }
            if (r.b("needGiftNotificationPreview")) {
                r.store.giftsTo(r.me.id).forEach(g -> g.read = true);
                previews.add(giftPreview(r));
            }
            if (r.b("needCallNotificationPreview")) {
                r.store.callNoticesOf(r.me.id).forEach(x -> x.read = true);
                previews.add(callPreview(r));
            }
            previews.removeIf(p -> p == null);
            return o("previews", previews, "callReplyPreviews", replyPreviews(r, r.list("goddessCallIds[]")));
        });
        s.on("unread/count", true, r -> {
            markRead(r, r.list("maxReadChatMsgIds[]"));
            r.me.sysReadId = Math.max(r.me.sysReadId, r.l("maxReadSysNotificationId", 0));
            r.me.invitationReadId = Math.max(r.me.invitationReadId, r.l("maxReadInvitationId", 0));
            Map<String, Long> chats = new LinkedHashMap<>(), replies = new LinkedHashMap<>();
            for (Chat c : r.store.chats.values())
                if ((c.a.equals(r.me.id) || c.b.equals(r.me.id)) && c.unread(r.me.id) > 0) chats.put(c.id, c.unread(r.me.id));
            for (Store.Call c : r.store.calls.values())
                if (c.userId.equals(r.me.id) && !c.deleted) {
                    long n = r.store.repliesOf(c.id).stream().filter(x -> Store.num(x.id) > c.replyReadId).count();
                    if (n > 0) replies.put(c.id, n);
                }
            return o("chatIdToUnreadMsgCount", Wire.node(chats), "callIdToUnreadReplyCount", Wire.node(replies),
                    "systemNotification", r.store.noticesOf(r.me.id).stream().filter(x -> Store.num(x.id) > r.me.sysReadId).count(),
                    "invitation", r.store.invitationsOf(r.me.id).stream().filter(x -> Store.num(x.id) > r.me.invitationReadId).count(),
                    "giftNotification", r.store.giftsTo(r.me.id).stream().filter(g -> !g.read && !g.cleared).count(),
                    "goddessCallNotification", r.store.callNoticesOf(r.me.id).stream().filter(x -> !x.read).count(),
                    "incLikeMeCount", r.store.likes.stream().filter(l -> l.to.equals(r.me.id) && l.time > r.me.likeMeReadTime).count(),
                    "incVisitMeCount", r.store.visits.stream().filter(v -> v.to.equals(r.me.id) && v.time > r.me.visitReadTime).count());
        });
        s.on("new-system-notifications", true, r -> {
            List<Store.Notice> fresh = Store.reversed(Store.filter(r.store.noticesOf(r.me.id), n -> Store.num(n.id) > r.l("maxDownloadedId", 0)));
            // a fetch that is no preview shows the notifications on screen: they are read now (the app sends no maxReadId)
            long readId = r.b("preview") ? r.l("maxReadId", 0) : fresh.isEmpty() ? 0 : Store.num(fresh.get(0).id);
            if (!r.b("preview") && readId > r.me.sysReadId) r.me.sysReadId = readId;
            return o("notifications", fresh.stream().limit(Store.PAGE).map(n -> Wire.notice(r, n)).toList(), "allData", fresh.size() <= Store.PAGE,
                    "unreadCount", r.store.noticesOf(r.me.id).stream().filter(n -> Store.num(n.id) > r.me.sysReadId).count());
        });
        s.on("history-system-notifications", true, r -> {
            List<Store.Notice> all = Store.reversed(r.store.noticesOf(r.me.id));
            List<Store.Notice> page = Store.page(all, n -> Store.num(n.id), r.lo("maxId"), Store.PAGE);
            return o("notifications", page.stream().map(n -> Wire.notice(r, n)).toList(), "allData", Social.mark(page, all, n -> 0L) == -1);
        });
        s.on("system-notification/clear", true, r -> { r.store.notices.removeIf(n -> n.userId.equals(r.me.id)); return null; });
        s.on("system-notification/hide", true, r -> {
            r.me.sysHiddenAt = r.store.noticesOf(r.me.id).stream().mapToLong(n -> Store.num(n.id)).max().orElse(0);
            return null;
        });
    }

    /** a text message from one user to another, as chat/message stores it */
    static Msg send(StubServer s, Store.User from, Store.User to, String text) {
        if (!s.store.canChat(from.id, to.id)) throw new ApiError(NOT_ALLOWED, "暂时不能和对方聊天");
        Chat c = s.store.chatBetween(from.id, to.id, true);
        Msg m = s.store.addMsg(c, from.id, "Text");
        m.content = text;
        m.localId = java.util.UUID.randomUUID().toString(); // the sender's app gives each message its own local id
        sent(s, from, to, c, text);
        return m;
    }

    /** a voice message (AMR bytes, duration in ms) from one user to another, as chat/message stores it */
    static Msg sendVoice(StubServer s, Store.User from, Store.User to, byte[] amr, long duration) {
        if (!s.store.canChat(from.id, to.id)) throw new ApiError(NOT_ALLOWED, "暂时不能和对方聊天");
        Chat c = s.store.chatBetween(from.id, to.id, true);
        Msg m = s.store.addMsg(c, from.id, "Voice");
        m.file = s.web.put("voice-" + m.id + ".amr", amr, "audio/amr");
        m.duration = duration;
        m.localId = java.util.UUID.randomUUID().toString();
        sent(s, from, to, c, "[语音]");
        return m;
    }

    /** what follows every sent message: intimacy and the CHAT_MESSAGE push to the receiver */
    private static void sent(StubServer s, Store.User from, Store.User to, Chat c, String preview) {
        s.store.addIntimacy(from.id, to.id, "聊天", 1);
        // CID is the chat's id: the app asks for that chat's previews or new messages with it
        s.push.toUser(to.id, "CHAT_MESSAGE", "CID", c.id, "UID", from.id, "MESSAGE", from.nickname + "：" + preview);
    }

    private static Chat chat(Req r) {
        Chat c = r.store.chats.get(r.need("chatId"));
        if (c == null || !(c.a.equals(r.me.id) || c.b.equals(r.me.id))) throw new ApiError(NOT_FOUND, "会话不存在");
        return c;
    }

    /**
     * messages after maxDownloadedMsgId (or the latest ones) and the unread count; unless only previewing, the chat is on
     * screen, so what it shows is read now: the messages the app held (maxDownloadedMsgId, maxReadMsgId) and those returned
     */
    private static ObjectNode messages(Req r, Chat c) {
        long after = r.l("maxDownloadedMsgId", 0);
        List<Msg> fresh = Store.filter(c.msgs, m -> Store.num(m.id) > after);
        List<Msg> page = after > 0 ? fresh.subList(0, Math.min(Store.PAGE, fresh.size())) : fresh.subList(Math.max(0, fresh.size() - Store.PAGE), fresh.size());
        long read = Math.max(Math.max(r.l("maxReadMsgId", 0), after), page.isEmpty() ? 0 : Store.num(page.get(page.size() - 1).id));
        if (!r.b("preview") && read > c.readMark.getOrDefault(r.me.id, 0L)) c.readMark.put(r.me.id, read);
        return o("messages", page.stream().map(m -> Wire.msg(r, m)).toList(), "unreadCount", c.unread(r.me.id), "allData", fresh.size() <= Store.PAGE);
    }

    private static void markRead(Req r, List<String> msgIds) {
        for (String id : msgIds)
            for (Chat c : r.store.chats.values())
                if ((c.a.equals(r.me.id) || c.b.equals(r.me.id)) && c.msgs.stream().anyMatch(m -> m.id.equals(id)))
                    c.readMark.merge(r.me.id, Store.num(id), Math::max);
    }

    private static List<ObjectNode> chatPreviews(Req r, List<Chat> chats) {
        List<ObjectNode> list = new ArrayList<>();
        for (Chat c : chats) {
            if (!r.store.visible(c, r.me.id) || r.store.blocked(r.me.id, c.other(r.me.id))) continue;
            List<Msg> latest = c.msgs.subList(Math.max(0, c.msgs.size() - LATEST), c.msgs.size());
            list.add(o(Wire.TYPE, ".MobileChatPreview", "chat", Wire.chat(r, c), "latestMessages", latest.stream().map(m -> Wire.msg(r, m)).toList(),
                    "allData", c.msgs.size() <= LATEST, "unreadCount", c.unread(r.me.id), "orderTime", c.msgs.get(c.msgs.size() - 1).time));
        }
        return list;
    }

    private static List<ObjectNode> replyPreviews(Req r, List<String> only) {
        List<ObjectNode> list = new ArrayList<>();
        for (Store.Call c : r.store.calls.values()) {
            List<Store.Reply> all = r.store.repliesOf(c.id);
            if (!c.userId.equals(r.me.id) || c.deleted || all.isEmpty() || (only != null && !only.contains(c.id))) continue;
            Store.Reply last = all.get(all.size() - 1);
            if (only == null && Store.num(last.id) <= c.replyHiddenAt.getOrDefault(r.me.id, 0L)) continue;
            list.add(o(Wire.TYPE, ".MobileGoddessCallReplyPreview", "call", Wire.call(r, c), "lastReply", last.content,
                    "unreadCount", all.stream().filter(x -> Store.num(x.id) > c.replyReadId).count(), "orderTime", last.time));
        }
        return list;
    }

    private static ObjectNode sysPreview(Req r) {
        List<Store.Notice> all = Store.reversed(r.store.noticesOf(r.me.id));
        if (all.isEmpty() || Store.num(all.get(0).id) <= r.me.sysHiddenAt) return null;
        // a page of the latest: the app offers older pages only when it holds more than 10
        return o(Wire.TYPE, ".MobileSystemNotificationPreview", "latestNotifications", all.stream().limit(Store.PAGE).map(n -> Wire.notice(r, n)).toList(),
                "allData", all.size() <= Store.PAGE, "unreadCount", all.stream().filter(n -> Store.num(n.id) > r.me.sysReadId).count(), "orderTime", all.get(0).time);
    }

    private static ObjectNode invitationPreview(Req r) {
        List<Store.Invitation> all = Store.reversed(r.store.invitationsOf(r.me.id));
        if (all.isEmpty() || Store.num(all.get(0).id) <= r.me.invitationHiddenAt) return null;
        // a page as new-invitations gives: the inbox pages on from there only when it holds more than 10
        return o(Wire.TYPE, ".MobileInvitationPreview", "latestInvitations", all.stream().limit(Store.PAGE).map(i -> Wire.invitation(r, i)).toList(),
                "allData", all.size() <= Store.PAGE, "unreadCount", all.stream().filter(i -> Store.num(i.id) > r.me.invitationReadId).count(), "orderTime", all.get(0).time);
    }

    private static ObjectNode callPreview(Req r) {
        List<Store.CallNotice> all = Store.reversed(r.store.callNoticesOf(r.me.id));
        if (all.isEmpty() || Store.num(all.get(0).id) <= r.me.callNoticeHiddenAt) return null;
        Store.Call c = r.store.calls.get(all.get(0).callId);
        return o(Wire.TYPE, ".MobileCallNotificationPreview", "goddessName", r.store.users.get(c.userId).nickname, "lastCallContent", c.content,
                "unreadCount", all.stream().filter(n -> !n.read).count(), "orderTime", all.get(0).time);
    }

    private static ObjectNode giftPreview(Req r) {
        List<Store.Gift> all = Store.reversed(Store.filter(r.store.giftsTo(r.me.id), g -> !g.cleared));
        if (all.isEmpty() || Store.num(all.get(0).id) <= r.me.giftHiddenAt) return null;
        Store.Gift g = all.get(0);
        String name = r.store.giftItems.stream().filter(i -> i.id.equals(g.itemId)).findFirst().map(i -> i.name).orElse("");
        return o(Wire.TYPE, ".MobileGiftNotificationPreview", "senderName", r.store.users.get(g.from).nickname, "giftName", name,
                "paymentAmount", g.amount, "unreadCount", all.stream().filter(x -> !x.read).count(), "orderTime", g.time);
    }
}
