// The server stand-in (test code): goddess calls — posting, the feed, detail, reservations,
// replies with earnest money, accepting a reply (which opens a chat), events, candidates and the
// new-call notifications of the men in the call's city.
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.Store.Call;
import stubserver.Store.Reply;
import stubserver.Store.User;

import static stubserver.StubServer.*;
import static stubserver.Wire.o;

final class Calls {
    static final long RESERVATION_MS = 10 * 60 * 1000L;
    /** the code the app takes for a call that is gone (CallDetailCallback drops it locally, the detail screen closes) */
    static final int CALL_GONE = 15;
    static final List<String> TEMPLATES = List.of("今晚有人一起看电影吗？", "周末想去郊外走走，谁陪我？", "求推荐好吃的餐厅，一起去吧",
            "下班后想喝一杯，有人吗？", "想找个人一起健身");

    private Calls() {
    }

    static void register(StubServer s) {
        s.on("call/templates", true, r -> o("templates", TEMPLATES));
        s.on("call", true, r -> {
            r.basicInfo();
            User me = r.me;
            if (!me.isFemale()) throw new ApiError(NOT_ALLOWED, "只有女神可以发布约会");
            if (r.store.likedCount(me.id) < r.store.minCreateCallLikeCount || me.album.size() < r.store.minCreateCallAlbumCount)
                throw new ApiError(NOT_ALLOWED, "喜欢数或相册照片不足，暂时不能发布约会");
            if (r.s("content") == null && r.files.isEmpty()) throw new ApiError(BAD_PARAM, "缺少参数 content");
            Call c = Api.newCall(s, me, r.s("content"));
            c.image = s.web.put(r.store, r.files.get("image"));
            c.voice = s.web.put(r.store, r.files.get("voice"));
            c.voiceDuration = r.l("voiceDuration", 0);
            c.video = s.web.put(r.store, r.files.get("video"));
            c.videoDuration = r.l("videoDuration", 0);
            c.snapshot = s.web.put(r.store, r.files.get("videoSnapshot"));
            double lat = Double.parseDouble(r.p.getOrDefault("lat", "-1234")), lon = Double.parseDouble(r.p.getOrDefault("lon", "-1234"));
            if (lat != -1234 && lon != -1234) { c.lat = lat; c.lon = lon; }
            Api.announceCall(s, c);
            return o("callId", c.id);
        });
        s.on("calls", true, r -> {
            r.basicInfo();
            String city = r.s("cityId") != null ? r.s("cityId") : r.me.cityId;
            List<Call> list = Store.filter(Store.reversed(List.copyOf(r.store.calls.values())),
                    c -> !c.deleted && c.cityId.equals(city) && !r.store.blockedEither(r.me.id, c.userId));
            return o("calls", Store.page(list, c -> Store.num(c.id), r.lo("maxId"), Store.PAGE).stream().map(c -> Wire.call(r, c)).toList());
        });
        s.on("user-calls", true, r -> {
            User u = r.user("userId");
            List<Call> list = Store.filter(Store.reversed(List.copyOf(r.store.calls.values())), c -> !c.deleted && c.userId.equals(u.id));
            return o("calls", Store.page(list, c -> Store.num(c.id), r.lo("maxId"), Store.PAGE).stream().map(c -> Wire.call(r, c)).toList());
        });
        s.on("call/detail", true, r -> {
            Call c = call(r);
            if (!c.userId.equals(r.me.id)) {
                event(s, c, r.me, "CALL_BROWSED");
                r.store.callNotices.stream().filter(n -> n.callId.equals(c.id) && n.userId.equals(r.me.id)).forEach(n -> n.read = true);
            } else {
                List<Reply> all = r.store.repliesOf(c.id);
                if (!all.isEmpty()) c.replyReadId = Store.num(all.get(all.size() - 1).id);
            }
            return o("call", Wire.call(r, c), "replies", r.store.repliesOf(c.id).stream().map(x -> Wire.reply(r, x)).toList());
        });
        s.on("call/reply/reserve", true, r -> {
            r.basicInfo();
            Call c = call(r);
            replyAllowed(r, c);
            long until = Store.now() + RESERVATION_MS;
            c.reservations.put(r.me.id, until);
            event(s, c, r.me, "REPLY_RESERVED");
            Api.like(s, r.me, r.store.users.get(c.userId));
            return o("reserveTime", until);
        });
        s.on("call/reply", true, r -> {
            r.basicInfo();
            Call c = call(r);
            replyAllowed(r, c);
            Long until = c.reservations.get(r.me.id);
            if (until == null || until < Store.now()) throw new ApiError(NOT_ALLOWED, "预约已过期，请重新回应");
            int amount = (int) r.l("earnestMoneyAmount", 0);
            if (amount < 0) throw new ApiError(BAD_PARAM, "请填写正确的金额");
            if (amount > r.me.earnestBalance) throw new ApiError(NO_BALANCE, "诚意金余额不足，请充值");
            r.me.earnestBalance -= amount;
            c.reservations.remove(r.me.id);
            Reply rp = new Reply();
            rp.id = r.store.nextId();
            rp.callId = c.id;
            rp.userId = r.me.id;
            rp.content = r.need("content");
            rp.earnest = amount;
            rp.time = Store.now();
            rp.floor = r.store.repliesOf(c.id).size() + 1;
            r.store.replies.add(rp);
            c.replyHiddenAt.remove(c.userId);
            r.store.addIntimacy(r.me.id, c.userId, "回应了约会", Math.max(1, amount));
            r.store.addCharm(c.userId, r.me.id, r.me.nickname + " 回应了你的约会", 1);
            event(s, c, r.me, "REPLIED");
            s.push.toUser(c.userId, "GODDESS_CALL_REPLY", "CID", c.id, "MESSAGE", r.me.nickname + " 回应了你的约会：" + rp.content);
            return o("reserveTime", until);
        });
        s.on("call/reply/accept", true, r -> {
            String id = r.need("replyId");
            Reply rp = r.store.replies.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> new ApiError(NOT_FOUND, "回应不存在"));
            Call c = r.store.calls.get(rp.callId);
            if (!c.userId.equals(r.me.id) || c.deleted) throw new ApiError(NOT_ALLOWED, "不能接受该回应");
            if (rp.accepted) throw new ApiError(DONE_ALREADY, "已经接受过了");
            rp.accepted = true;
            r.me.earnestBalance += rp.earnest;
            Store.Chat chat = r.store.chatBetween(r.me.id, rp.userId, true);
            Store.Msg callMsg = r.store.addMsg(chat, r.me.id, c.video != null ? "VideoGoddessCall" : c.voice != null ? "VoiceGoddessCall"
                    : c.image != null ? "ImageGoddessCall" : "GoddessCall");
            callMsg.callId = c.id;
            Store.Msg text = r.store.addMsg(chat, rp.userId, "Text");
            text.content = rp.content;
            chat.readMark.put(r.me.id, Store.num(text.id));
            chat.hiddenAt.clear();
            s.push.toUser(rp.userId, "GODDESS_CALL_REPLY_ACCEPTED", "UID", r.me.id, "MESSAGE", r.me.nickname + " 接受了你的回应，现在可以聊天了");
            return o("chatId", chat.id);
        });
        s.on("call/delete", true, r -> {
            Call c = call(r);
            if (!c.userId.equals(r.me.id)) throw new ApiError(NOT_ALLOWED, "只能删除自己的约会");
            c.deleted = true;
            for (Reply rp : r.store.repliesOf(c.id)) {
                if (!rp.accepted && rp.earnest > 0) {
                    r.store.users.get(rp.userId).earnestBalance += rp.earnest;
                    Api.sysNotice(s, rp.userId, "Call", "约会已被删除，" + rp.earnest + "诚意金已退还", c.id, null);
                }
            }
            return null;
        });
        s.on("call/events", true, r -> {
            Call c = call(r);
            if (!c.userId.equals(r.me.id)) throw new ApiError(NOT_ALLOWED, "只能查看自己的约会");
            long min = r.l("minId", 0);
            return o("events", r.store.events.stream().filter(e -> e.callId.equals(c.id) && Store.num(e.id) > min).limit(Store.PAGE)
                    .map(e -> Wire.event(r, e)).toList());
        });
        s.on("call/display-candidates", true, r -> {
            Map<String, Store.Event> latest = new LinkedHashMap<>();
            Call c = r.store.activeCall(r.me.id);
            if (c != null) for (Store.Event e : Store.reversed(r.store.events)) if (e.callId.equals(c.id)) latest.putIfAbsent(e.userId, e);
            List<ObjectNode> list = new ArrayList<>();
            for (Store.Event e : latest.values()) {
                if (list.size() == Store.PAGE) break;
                // the status is shown under the avatar as it is
                String status = e.type.equals("REPLIED") ? "回应了呼叫" : e.type.equals("REPLY_RESERVED") ? "抢到回应机会" : "查看了呼叫";
                list.add(o("id", e.userId, "image", Wire.img(r, r.store.users.get(e.userId).avatar), "status", status));
            }
            return o("candidates", list, "likedCount", r.store.likedCount(r.me.id), "charmScore", r.me.charmScore,
                    "dailyIncCharmScore", r.store.dailyCharm(r.me.id));
        });
        s.on("call/notifications", true, r -> {
            List<Store.CallNotice> all = Store.reversed(r.store.callNoticesOf(r.me.id));
            List<Store.CallNotice> page = Store.page(all, n -> Store.num(n.id), r.lo("maxId"), Store.PAGE);
            return o("notifications", page.stream().map(n -> Wire.callNotice(r, n)).toList(),
                    "allData", page.isEmpty() || page.get(page.size() - 1) == all.get(all.size() - 1));
        });
        s.on("call/notifications/clear", true, r -> { r.store.callNotices.removeIf(n -> n.userId.equals(r.me.id)); return null; });
        s.on("call/notifications/hide", true, r -> {
            r.me.callNoticeHiddenAt = r.store.callNoticesOf(r.me.id).stream().mapToLong(n -> Store.num(n.id)).max().orElse(0);
            return null;
        });
        s.on("call/reply/notifications/hide", true, r -> {
            Call c = call(r);
            List<Reply> all = r.store.repliesOf(c.id);
            c.replyHiddenAt.put(r.me.id, all.isEmpty() ? 0 : Store.num(all.get(all.size() - 1).id));
            return null;
        });
    }

    static Call call(Req r) {
        Call c = r.store.calls.get(r.need("callId"));
        if (c == null || c.deleted) throw new ApiError(CALL_GONE, "约会不存在或已删除");
        return c;
    }

    private static void replyAllowed(Req r, Call c) {
        if (r.me.isFemale() || c.userId.equals(r.me.id)) throw new ApiError(NOT_ALLOWED, "不能回应该约会");
        if (r.store.blockedEither(r.me.id, c.userId)) throw new ApiError(NOT_ALLOWED, "对方已将你拉黑");
        if (r.store.replyOf(c.id, r.me.id) != null) throw new ApiError(DONE_ALREADY, "你已经回应过了");
        long reserved = c.reservations.entrySet().stream().filter(e -> e.getValue() > Store.now() && !e.getKey().equals(r.me.id)).count();
        if (r.store.repliesOf(c.id).size() + reserved >= c.limit) throw new ApiError(NOT_ALLOWED, "回应人数已满");
    }

    private static void event(StubServer s, Call c, User u, String type) {
        if (type.equals("CALL_BROWSED") && s.store.events.stream().anyMatch(e -> e.callId.equals(c.id) && e.userId.equals(u.id))) return;
        Store.Event e = new Store.Event();
        e.id = s.store.nextId();
        e.callId = c.id;
        e.userId = u.id;
        e.type = type;
        e.time = Store.now();
        s.store.events.add(e);
        s.push.toUser(c.userId, "GODDESS_CALL_EVENT", "CID", c.id);
        s.push.toUser(c.userId, "GODDESS_CALL_CANDIDATES_UPDATED");
    }
}
