// The server stand-in (test code): people and relations — user detail and visits, likes,
// friends, blocks, reports, invitations, intimacy and charm actions, gifts, goddess lists and
// active users.
package stubserver;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.Store.User;

import static stubserver.StubServer.*;
import static stubserver.Wire.o;

final class Social {
    static final long INVITATION_PAUSE_MS = 24 * 3600 * 1000L;

    private Social() {
    }

    static void register(StubServer s) {
        s.on("user/detail", true, r -> {
            User u = r.user("uid"), me = r.me;
            if (!u.id.equals(me.id)) visit(r.store, me, u);
            List<Store.Gift> accepted = Store.filter(r.store.giftsTo(u.id), g -> g.status.equals("ACCEPTED"));
            Map<String, Long> counts = accepted.stream().collect(Collectors.groupingBy(g -> g.itemId, TreeMap::new, Collectors.counting()));
            boolean inviting = !me.isFemale() && u.isFemale() && !r.store.blockedEither(me.id, u.id);
            long replyCount = r.store.replies.stream().filter(x -> pairCall(r, x, me.id, u.id)).count();
            return o("user", Wire.detailed(r, u), "salaryRange", Wire.SALARY, "professions", List.of(Wire.PROFESSIONS),
                    "giftCount", accepted.size(), "giftItemIds", List.copyOf(counts.keySet()), "giftItemCounts", List.copyOf(counts.values()),
                    "liked", r.store.like(me.id, u.id) != null, "blocked", r.store.blocked(me.id, u.id), "replyCount", replyCount,
                    "canChat", r.store.canChat(me.id, u.id),
                    "canInviteAlbumUpload", inviting && u.album.size() < r.store.minCreateCallAlbumCount && !invited(r, u, "ALBUM_UPLOAD"),
                    "canInviteCallCreation", inviting && r.store.activeCall(u.id) == null && !invited(r, u, "CALL_CREATION"),
                    "canInvitePhotoVerification", inviting && !u.verification.equals("VERIFIED") && !invited(r, u, "PHOTO_VERIFICATION"),
                    "calls", Store.reversed(Store.filter(List.copyOf(r.store.calls.values()), c -> !c.deleted && c.userId.equals(u.id)))
                            .stream().limit(3).map(c -> Wire.call(r, c)).toList(),
                    "intimacyScore", r.store.intimacy(me.id, u.id));
        });
        s.on("user/like", true, r -> {
            r.basicInfo();
            User u = r.user("uid");
            if (u.id.equals(r.me.id) || r.store.blockedEither(r.me.id, u.id)) throw new ApiError(NOT_ALLOWED, "不能喜欢该用户");
            Api.like(s, r.me, u);
            return null;
        });
        s.on("user/unlike", true, r -> {
            User u = r.user("uid");
            r.store.likes.removeIf(l -> l.from.equals(r.me.id) && l.to.equals(u.id));
            return null;
        });
        s.on("user/liked", true, r -> o("likes", Store.reversed(Store.filter(r.store.likes, l -> l.from.equals(r.me.id) && !r.store.blocked(r.me.id, l.to))).stream()
                .map(l -> o("user", Wire.brief(r, r.store.users.get(l.to)), "intimacyScore", r.store.intimacy(r.me.id, l.to), "creationTime", l.time))
                .toList()));
        s.on("user/likeme", true, r -> {
            List<Store.Like> all = Store.reversed(Store.filter(r.store.likes, l -> l.to.equals(r.me.id)));
            List<Store.Like> page = Store.page(all, l -> l.time, r.lo("pm"), Store.PAGE);
            long readTime = r.me.likeMeReadTime;
            if (r.lo("pm") == null) r.me.likeMeReadTime = Store.now();
            return o("users", page.stream().map(l -> Wire.brief(r, r.store.users.get(l.from))).toList(),
                    "isNew", page.stream().map(l -> l.time > readTime).toList(), "pageMark", mark(page, all, l -> l.time));
        });
        s.on("user/visitme", true, r -> {
            List<Store.Visit> all = Store.reversed(Store.filter(r.store.visits, v -> v.to.equals(r.me.id)));
            List<Store.Visit> page = Store.page(all, v -> v.time, r.lo("pm"), Store.PAGE);
            long readTime = r.me.visitReadTime;
            if (r.lo("pm") == null) r.me.visitReadTime = Store.now();
            return o("visits", page.stream().map(v -> o("visitUser", Wire.brief(r, r.store.users.get(v.from)), "visitTime", v.time,
                    "isRead", v.time <= readTime)).toList(), "pageMark", mark(page, all, v -> v.time));
        });
        s.on("friend", true, r -> {
            Map<String, List<ObjectNode>> groups = new TreeMap<>();
            for (String id : r.store.friendIds(r.me.id)) {
                User u = r.store.users.get(id);
                String nick = u.nickname == null ? "#" : u.nickname.substring(0, 1).toUpperCase();
                groups.computeIfAbsent(nick.matches("[A-Z]") ? nick : "#", k -> new ArrayList<>()).add(Wire.brief(r, u));
            }
            return o("friends", Wire.node(groups));
        });
        s.on("friend/add", true, r -> {
            User u = r.user("uid");
            if (r.store.friends(r.me.id, u.id)) throw new ApiError(DONE_ALREADY, "你们已经是好友了");
            if (!r.store.canChat(r.me.id, u.id)) throw new ApiError(NOT_ALLOWED, "暂时不能添加对方为好友");
            r.store.addFriends(r.me.id, u.id);
            Store.Msg m = r.store.addMsg(r.store.chatBetween(r.me.id, u.id, true), null, "System");
            m.content = r.me.nickname + " 和 " + u.nickname + " 已经成为好友";
            s.push.toUser(u.id, "FRIEND_ADDED", "UID", r.me.id, "MESSAGE", r.me.nickname + " 加你为好友");
            return null;
        });
        s.on("friend/delete", true, r -> { r.store.removeFriends(r.me.id, r.user("uid").id); return null; });
        s.on("user/block", true, r -> {
            User u = r.user("uid");
            if (u.id.equals(r.me.id)) throw new ApiError(NOT_ALLOWED, "不能拉黑自己");
            r.store.blocks.add(r.me.id + "|" + u.id);
            return null;
        });
        s.on("user/unblock", true, r -> { r.store.blocks.remove(r.me.id + "|" + r.user("uid").id); return null; });
        s.on("user/blocked", true, r -> o("users", r.store.blocks.stream().filter(b -> b.startsWith(r.me.id + "|"))
                .map(b -> Wire.brief(r, r.store.users.get(b.substring(r.me.id.length() + 1)))).toList()));
        s.on("user/report", true, r -> {
            r.store.reports.add(Map.of("from", r.me.id, "userId", r.user("userId").id, "reason", r.need("reason")));
            return null;
        });
        s.on("invitation", true, r -> {
            r.basicInfo();
            User u = r.user("userId");
            String type = r.need("type");
            if (!List.of("PHOTO_VERIFICATION", "CALL_CREATION", "ALBUM_UPLOAD").contains(type)) throw new ApiError(BAD_PARAM, "参数错误 type");
            if (r.me.isFemale() || !u.isFemale() || r.store.blockedEither(r.me.id, u.id)) throw new ApiError(NOT_ALLOWED, "不能邀请该用户");
            if (invited(r, u, type)) throw new ApiError(DONE_ALREADY, "已经邀请过了，请明天再来");
            invite(s, r.me, u, type);
            return null;
        });
        s.on("new-invitations", true, r -> {
            long readId = r.l("maxReadId", 0);
            if (!r.b("preview") && readId > r.me.invitationReadId) r.me.invitationReadId = readId;
            List<Store.Invitation> fresh = Store.reversed(Store.filter(r.store.invitationsOf(r.me.id), i -> Store.num(i.id) > r.l("maxDownloadedId", 0)));
            return o("invitations", fresh.stream().limit(Store.PAGE).map(i -> Wire.invitation(r, i)).toList(), "allData", fresh.size() <= Store.PAGE,
                    "unreadCount", r.store.invitationsOf(r.me.id).stream().filter(i -> Store.num(i.id) > r.me.invitationReadId).count());
        });
        s.on("history-invitations", true, r -> {
            List<Store.Invitation> all = Store.reversed(r.store.invitationsOf(r.me.id));
            List<Store.Invitation> page = Store.page(all, i -> Store.num(i.id), r.lo("maxId"), Store.PAGE);
            return o("invitations", page.stream().map(i -> Wire.invitation(r, i)).toList(), "allData", mark(page, all, i -> 0L) == -1);
        });
        s.on("invitation/clear", true, r -> { r.store.invitations.removeIf(i -> i.to.equals(r.me.id)); return null; });
        s.on("invitation/hide", true, r -> {
            r.me.invitationHiddenAt = r.store.invitationsOf(r.me.id).stream().mapToLong(i -> Store.num(i.id)).max().orElse(0);
            return null;
        });
        s.on("intimacy/actions", true, r -> {
            User u = r.user("userId");
            List<Store.Action> all = Store.reversed(Store.filter(r.store.actions, a -> a.kind.equals("intimacy") && Store.pair(a, r.me.id, u.id)));
            return o("actions", Store.page(all, a -> a.time, r.lo("maxTime"), Store.PAGE).stream()
                    .map(a -> Wire.action(r, a)).toList());
        });
        s.on("charm/actions", true, r -> {
            List<Store.Action> all = Store.reversed(Store.filter(r.store.actions, a -> a.kind.equals("charm") && a.owner.equals(r.me.id)));
            return o("actions", Store.page(all, a -> a.time, r.lo("maxTime"), Store.PAGE).stream().map(a -> Wire.action(r, a)).toList(),
                    "charmScore", r.me.charmScore, "dailyIncCharmScore", r.store.dailyCharm(r.me.id));
        });
        s.on("gift/give", true, r -> {
            r.basicInfo();
            giveGift(s, r.me, r.user("userId"), r.s("giftItemId"));
            return null;
        });
        s.on("gift/accept", true, r -> {
            String id = r.need("giftId");
            Store.Gift g = r.store.gifts.stream().filter(x -> x.id.equals(id) && x.to.equals(r.me.id)).findFirst()
                    .orElseThrow(() -> new ApiError(NOT_FOUND, "礼物不存在"));
            if (!g.status.equals("WAIT_FOR_ACCEPT")) throw new ApiError(DONE_ALREADY, "礼物已处理");
            g.status = "ACCEPTED";
            g.read = true;
            User sender = r.store.users.get(g.from);
            r.store.addCharm(r.me.id, sender.id, "收下了 " + sender.nickname + " 的礼物", g.charm);
            Store.Chat chat = r.store.chatBetween(r.me.id, sender.id, true);
            Store.Msg m = r.store.addMsg(chat, sender.id, "Gift");
            m.giftItemId = g.itemId;
            m.amount = g.amount;
            m.charm = g.charm;
            chat.readMark.put(r.me.id, Store.num(m.id));
            s.push.toUser(sender.id, "CHAT_ACCEPTED", "CID", chat.id, "UID", r.me.id, "MESSAGE", r.me.nickname + " 收下了你的礼物，现在可以聊天了");
            return o("chatId", chat.id);
        });
        s.on("gift/notifications", true, r -> {
            List<Store.Gift> all = Store.reversed(Store.filter(r.store.giftsTo(r.me.id), g -> !g.cleared));
            List<Store.Gift> page = Store.page(all, g -> Store.num(g.id), r.lo("maxId"), Store.PAGE);
            return o("notifications", page.stream().map(g -> Wire.giftNotice(r, g)).toList(), "allData", mark(page, all, g -> 0L) == -1);
        });
        s.on("gift/notifications/clear", true, r -> { r.store.giftsTo(r.me.id).forEach(g -> g.cleared = true); return null; });
        s.on("gift/notifications/hide", true, r -> {
            r.me.giftHiddenAt = r.store.giftsTo(r.me.id).stream().mapToLong(g -> Store.num(g.id)).max().orElse(0);
            return null;
        });
        s.on("my-gifts", true, r -> {
            List<Store.Gift> accepted = Store.reversed(Store.filter(r.store.giftsTo(r.me.id), g -> g.status.equals("ACCEPTED")));
            ObjectNode n = giftCounts(accepted);
            n.set("gifts", Wire.node(Store.page(accepted, g -> g.time, r.lo("maxTime"), Store.PAGE).stream().map(g -> Wire.gift(r, g)).toList()));
            return n;
        });
        s.on("user-gifts", true, r -> giftCounts(Store.filter(r.store.giftsTo(r.user("userId").id), g -> g.status.equals("ACCEPTED"))));
        s.on("goddess", true, r -> {
            r.basicInfo();
            String city = r.s("cityId") != null ? r.s("cityId") : r.me.cityId;
            List<User> all = goddesses(r, u -> city.equals(u.cityId));
            List<User> page = Store.page(all, u -> u.activeTime, r.lo("pm"), Store.PAGE);
            List<User> nearby = r.me.lat == null ? List.of() : goddesses(r, u -> u.lat != null && !city.equals(u.cityId)).stream()
                    .sorted(Comparator.comparingDouble(u -> distance(r.me, u))).limit(5).toList();
            return o("users", page.stream().map(u -> Wire.brief(r, u)).toList(), "nearby", nearby.stream().map(u -> Wire.brief(r, u)).toList(),
                    "pageMark", mark(page, all, u -> u.activeTime));
        });
        s.on("goddess/nearby", true, r -> {
            r.basicInfo();
            if (r.me.lat == null) throw new ApiError(NOT_ALLOWED, "请先开启定位");
            List<User> all = goddesses(r, u -> u.lat != null).stream().sorted(Comparator.comparingDouble(u -> distance(r.me, u))).toList();
            int from = (int) r.l("pm", 0); // an offset; the -1 of "no more" gives an empty page
            List<User> page = from < 0 ? List.of() : all.subList(Math.min(from, all.size()), Math.min(from + Store.PAGE, all.size()));
            return o("users", page.stream().map(u -> Wire.brief(r, u)).toList(), "pageMark", from + Store.PAGE < all.size() ? from + Store.PAGE : -1);
        });
        s.on("active/user", true, r -> {
            r.basicInfo();
            String gender = r.s("gender"), city = r.s("cityId");
            List<User> all = r.store.users.values().stream().filter(u -> !u.id.equals(r.me.id) && u.complete()
                    && (gender == null || gender.equals(u.gender)) && (city == null || city.equals(u.cityId)) && !r.store.blockedEither(r.me.id, u.id))
                    .sorted(Comparator.comparingLong((User u) -> u.activeTime).reversed()).toList();
            List<User> page = Store.page(all, u -> u.activeTime, r.lo("pm"), Store.PAGE);
            return o("users", page.stream().map(u -> Wire.brief(r, u)).toList(), "pageMark", mark(page, all, u -> u.activeTime));
        });
    }

    /** the next page marker: the key of the page's last item, or -1 when the list has no more */
    static <T> long mark(List<T> page, List<T> all, java.util.function.ToLongFunction<T> key) {
        return page.isEmpty() || page.get(page.size() - 1) == all.get(all.size() - 1) ? -1 : key.applyAsLong(page.get(page.size() - 1));
    }

    private static List<User> goddesses(Req r, java.util.function.Predicate<User> p) {
        return r.store.users.values().stream().filter(u -> u.isFemale() && u.complete() && !u.id.equals(r.me.id)
                && !r.store.blockedEither(r.me.id, u.id) && p.test(u)).sorted(Comparator.comparingLong((User u) -> u.activeTime).reversed()).toList();
    }

    static double distance(User a, User b) { return Cities.km(a.lat, a.lon, b.lat, b.lon); }

    private static boolean pairCall(Req r, Store.Reply x, String a, String b) {
        String caller = r.store.calls.get(x.callId).userId;
        return (x.userId.equals(a) && caller.equals(b)) || (x.userId.equals(b) && caller.equals(a));
    }

    private static boolean invited(Req r, User u, String type) {
        return r.store.invitations.stream().anyMatch(i -> i.from.equals(r.me.id) && i.to.equals(u.id) && i.type.equals(type)
                && i.time > Store.now() - INVITATION_PAUSE_MS);
    }

    static void visit(Store store, User me, User u) {
        Store.Visit v = store.visits.stream().filter(x -> x.from.equals(me.id) && x.to.equals(u.id)).findFirst().orElse(null);
        if (v != null) store.visits.remove(v);
        else v = new Store.Visit();
        v.from = me.id;
        v.to = u.id;
        v.time = Store.now();
        store.visits.add(v);
    }

    static Store.Invitation invite(StubServer s, User me, User u, String type) {
        Store.Invitation i = new Store.Invitation();
        i.id = s.store.nextId();
        i.from = me.id;
        i.to = u.id;
        i.type = type;
        i.time = Store.now();
        s.store.invitations.add(i);
        s.push.toUser(u.id, "INVITATION", "MESSAGE", me.nickname + " 邀请你" + Map.of("PHOTO_VERIFICATION", "进行真人认证",
                "CALL_CREATION", "发布约会", "ALBUM_UPLOAD", "上传照片").get(type));
        return i;
    }

    static Store.Gift giveGift(StubServer s, User me, User u, String giftItemId) {
        Store.GiftItem item = s.store.giftItems.stream().filter(g -> g.id.equals(giftItemId)).findFirst()
                .orElseThrow(() -> new ApiError(NOT_FOUND, "礼物不存在"));
        if (u.id.equals(me.id) || s.store.blockedEither(me.id, u.id)) throw new ApiError(NOT_ALLOWED, "不能给该用户送礼物");
        if (item.price > me.earnestBalance) throw new ApiError(NO_BALANCE, "诚意金余额不足，请充值");
        me.earnestBalance -= item.price;
        Store.Gift g = new Store.Gift();
        g.id = s.store.nextId();
        g.from = me.id;
        g.to = u.id;
        g.itemId = item.id;
        g.amount = item.price;
        g.charm = item.charm;
        g.time = Store.now();
        s.store.gifts.add(g);
        s.store.addIntimacy(me.id, u.id, "赠送了" + item.name, item.price);
        s.push.toUser(u.id, "GIFT_NOTIFICATION", "MESSAGE", me.nickname + " 送你" + item.name);
        return g;
    }

    private static ObjectNode giftCounts(List<Store.Gift> gifts) {
        Map<String, Long> counts = new LinkedHashMap<>();
        for (Store.Gift g : gifts) counts.merge(g.itemId, 1L, Long::sum);
        ArrayNode ids = Wire.MAPPER.createArrayNode(), n = Wire.MAPPER.createArrayNode();
        counts.forEach((k, v) -> { ids.add(k); n.add(v); });
        return o("giftItemIds", ids, "giftItemCounts", n);
    }
}
