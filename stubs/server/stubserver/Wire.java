// The server stand-in (test code): turns stored state into the JSON of the app's
// com.qualeto.venus.model.domain.mobile entities. Hierarchies the app reads with
// @JsonTypeInfo(use = MINIMAL_CLASS) carry their type id in "@c" (".MobileTextChatMessage", ...).
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Calendar;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import stubserver.Store.*;

final class Wire {
    static final ObjectMapper MAPPER = new ObjectMapper();
    static final String TYPE = "@c";
    static final Map<Integer, String> SALARY = new TreeMap<>(Map.of(1, "3000以下", 2, "3000-5000", 3, "5000-10000", 4, "10000-20000", 5, "20000-50000", 6, "50000以上"));
    static final String[] PROFESSIONS = {"学生", "白领", "模特", "演员", "空姐", "护士", "教师", "设计师", "销售", "自由职业", "企业主", "其他"};
    static final String[] ZODIAC = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    static final int[] ZODIAC_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private Wire() {
    }

    /** an object from key/value pairs; null values are left out */
    static ObjectNode o(Object... kv) {
        ObjectNode n = MAPPER.createObjectNode();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) n.set((String) kv[i], node(kv[i + 1]));
        return n;
    }

    static JsonNode node(Object v) {
        if (v instanceof JsonNode) return (JsonNode) v;
        if (v instanceof Enum) return MAPPER.getNodeFactory().textNode(((Enum<?>) v).name());
        if (v instanceof Collection) {
            ArrayNode a = MAPPER.createArrayNode();
            for (Object x : (Collection<?>) v) a.add(x == null ? MAPPER.getNodeFactory().nullNode() : node(x));
            return a;
        }
        return MAPPER.valueToTree(v);
    }

    static ObjectNode img(StubServer.Req r, String file) {
        if (file == null) return null;
        Web.Stored s = r.server.web.files.get(file);
        return o("url", r.base + "files/" + file, "width", s == null ? 0 : s.width, "height", s == null ? 0 : s.height);
    }

    static ObjectNode city(StubServer.Req r, String id) {
        Cities.City c = r.server.cities.get(id);
        return c == null ? null : o("id", c.id, "name", c.name);
    }

    static ObjectNode brief(StubServer.Req r, User u) {
        if (u == null) return null;
        return o("id", u.id, "nickname", u.nickname, "gender", u.gender, "avatar", img(r, u.avatar), "activeTime", u.activeTime,
                "identityVerificationStatus", u.verification);
    }

    static ObjectNode detailed(StubServer.Req r, User u) {
        ObjectNode n = brief(r, u);
        Integer age = null;
        String zodiac = null;
        if (u.birthday != null) {
            Calendar b = Calendar.getInstance(), now = Calendar.getInstance();
            b.setTimeInMillis(u.birthday);
            age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR) - (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR) ? 1 : 0);
            int m = b.get(Calendar.MONTH);
            zodiac = b.get(Calendar.DAY_OF_MONTH) >= ZODIAC_START[m] ? ZODIAC[(m + 1) % 12] : ZODIAC[m];
        }
        ArrayNode photos = MAPPER.createArrayNode();
        for (Album a : Store.reversed(u.album)) photos.add(album(r, a));
        n.setAll(o("charmScore", u.charmScore, "weight", u.weight, "height", u.height, "salaryRange", u.salary == null ? null : SALARY.get(u.salary),
                "zodiacSign", zodiac, "livingCity", city(r, u.cityId), "profession", u.profession, "age", age,
                "likedCount", r.store.likedCount(u.id), "statusMessage", u.statusMessage, "photos", photos, "birthDay", u.birthday,
                "verifiedPhoto", img(r, u.verifiedPhoto), "earnestBalance", r.me != null && r.me.id.equals(u.id) ? u.earnestBalance : null));
        return n;
    }

    static ObjectNode album(StubServer.Req r, Album a) {
        return o("id", a.id, "image", img(r, a.file), "thumbnail", img(r, a.file));
    }

    static ObjectNode voice(StubServer.Req r, String file, long duration) {
        return o("id", file, "url", r.base + "files/" + file, "duration", duration);
    }

    static ObjectNode video(StubServer.Req r, String file, long duration, String snapshot) {
        Web.Stored s = r.server.web.files.get(file);
        return o("id", file, "url", r.base + "files/" + file, "duration", duration, "size", s == null ? 0 : s.bytes.length, "snapshot", img(r, snapshot));
    }

    static String callType(Call c) {
        if (c.video != null) return "MobileVideoGoddessCall";
        if (c.voice != null) return "MobileVoiceGoddessCall";
        if (c.lat != null) return "MobileLocationGoddessCall";
        if (c.image != null) return "MobileImageGoddessCall";
        return "MobileGoddessCall";
    }

    static ObjectNode call(StubServer.Req r, Call c) {
        String viewer = r.me == null ? null : r.me.id;
        ObjectNode n = o(TYPE, "." + callType(c), "id", c.id, "caller", brief(r, r.store.users.get(c.userId)), "creationTime", c.time,
                "replyCount", r.store.repliesOf(c.id).size(), "replyCountLimit", c.limit,
                "replied", viewer != null && r.store.replyOf(c.id, viewer) != null, "callerLiked", viewer != null && r.store.like(viewer, c.userId) != null);
        if (c.video != null) n.setAll(o("video", video(r, c.video, c.videoDuration, c.snapshot), "content", c.content));
        else if (c.voice != null) n.setAll(o("voice", voice(r, c.voice, c.voiceDuration), "image", img(r, c.image), "thumbnail", img(r, c.image)));
        else if (c.image != null) n.setAll(o("image", img(r, c.image), "thumbnail", img(r, c.image), "content", c.content,
                "latitude", c.lat, "longitude", c.lon));
        return n;
    }

    static ObjectNode reply(StubServer.Req r, Reply rp) {
        Call c = r.store.calls.get(rp.callId);
        java.util.List<Reply> all = r.store.repliesOf(rp.callId);
        int max = all.stream().mapToInt(x -> x.earnest).max().orElse(0);
        long history = r.store.replies.stream().filter(x -> x.userId.equals(rp.userId) && r.store.calls.get(x.callId).userId.equals(c.userId)).count();
        return o("id", rp.id, "content", rp.content, "earnestMoneyAmount", rp.earnest, "creationTime", rp.time, "historyReplyCount", history,
                "floor", rp.floor, "replier", brief(r, r.store.users.get(rp.userId)), "accepted", rp.accepted,
                "richest", rp.earnest > 0 && rp.earnest == max, "fastest", all.get(0) == rp);
    }

    static ObjectNode msg(StubServer.Req r, Msg m) {
        ObjectNode n = o(TYPE, ".Mobile" + m.kind + "ChatMessage", "id", m.id, "time", m.time);
        if (!m.kind.equals("System")) n.setAll(o("fromLoginUser", r.me != null && r.me.id.equals(m.from), "localId", m.localId));
        switch (m.kind) {
            case "Text": case "System": n.put("content", m.content); break;
            case "Image": n.setAll(o("image", img(r, m.file), "thumbnail", img(r, m.file))); break;
            case "Voice": n.set("voice", voice(r, m.file, m.duration)); break;
            case "Gift": n.setAll(o("giftItemId", m.giftItemId, "paymentAmount", m.amount, "charmScore", m.charm)); break;
            default: {
                Call c = r.store.calls.get(m.callId);
                n.put("callId", m.callId);
                if (m.kind.equals("VideoGoddessCall")) n.setAll(o("video", video(r, c.video, c.videoDuration, c.snapshot), "content", c.content));
                else if (m.kind.equals("VoiceGoddessCall")) n.setAll(o("voice", voice(r, c.voice, c.voiceDuration), "image", img(r, c.image)));
                else n.setAll(o("content", c.content, "image", img(r, c.image)));
            }
        }
        return n;
    }

    static ObjectNode chat(StubServer.Req r, Chat c) {
        String other = c.other(r.me.id);
        boolean friend = r.store.friends(r.me.id, other);
        return o("id", c.id, "converser", brief(r, r.store.users.get(other)), "isFromFriend", friend);
    }

    static final Map<String, String> NOTICE_TYPES = Map.of("Text", ".MobileTextSystemNotification", "Call", ".MobileCallSystemNotification",
            "Activity", ".MobileActivitySystemNotification", "Verification", ".MobileVerificationNotification");

    static ObjectNode notice(StubServer.Req r, Notice n) {
        return o(TYPE, NOTICE_TYPES.get(n.kind), "id", n.id, "title", n.title, "read", Store.num(n.id) <= r.me.sysReadId,
                "creationTime", n.time, "callId", n.callId, "url", n.url);
    }

    static ObjectNode invitation(StubServer.Req r, Invitation i) {
        return o("id", i.id, "type", i.type, "read", Store.num(i.id) <= r.me.invitationReadId, "creationTime", i.time,
                "invitingUser", brief(r, r.store.users.get(i.from)));
    }

    static ObjectNode gift(StubServer.Req r, Gift g) {
        return o("id", g.id, "sender", brief(r, r.store.users.get(g.from)), "giftItemId", g.itemId, "paymentAmount", g.amount,
                "charmScore", g.charm, "creationTime", g.time);
    }

    static ObjectNode giftNotice(StubServer.Req r, Gift g) {
        return o("id", g.id, "gift", gift(r, g), "read", g.read, "status", g.status, "creationTime", g.time);
    }

    static ObjectNode callNotice(StubServer.Req r, CallNotice n) {
        return o("id", n.id, "call", call(r, r.store.calls.get(n.callId)), "read", n.read);
    }

    static ObjectNode event(StubServer.Req r, Event e) {
        return o("id", e.id, "user", brief(r, r.store.users.get(e.userId)), "creationTime", e.time, "eventType", e.type);
    }

    static ObjectNode action(StubServer.Req r, Action a) {
        boolean charm = a.kind.equals("charm");
        return o(TYPE, charm ? ".MobileCharmAction" : ".MobileIntimacyAction", "desctiption", a.desc,
                "creationTime", a.time, "score", a.score, "user", charm ? brief(r, r.store.users.get(a.other)) : null);
    }

    static ObjectNode setting(User u) {
        return o("callPushEnabled", u.callPush, "callPushEnabledStart", u.callPushStart, "callPushEnabledEnd", u.callPushEnd,
                "nearbyGoddessPushEnabled", u.nearbyPush, "likedPushEnabled", u.likedPush);
    }

    static ObjectNode giftItem(StubServer.Req r, GiftItem g) {
        return o("id", g.id, "name", g.name, "price", g.price, "image", img(r, "gift-" + g.id + ".png"));
    }

    static ObjectNode product(Product p) {
        return o("id", p.id, "earnestMoney", p.earnestMoney, "price", p.price, "discountPercent", p.discount);
    }
}
