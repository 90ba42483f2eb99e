// The server stand-in (test code): the backend's state, kept in memory. Every answer of the
// stand-in is computed from what is stored here; nothing is written to disk.
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    static final SecureRandom RANDOM = new SecureRandom();
    static final int PAGE = 20;

    public static class User {
        public String id, phone, pwd, deviceId, nickname, gender, cityId, profession, statusMessage, avatar;
        public Integer height, weight, salary;
        public Long birthday;
        public long registered, activeTime;
        public int earnestBalance, charmScore;
        public String verification = "NOT_VERIFY", verifiedPhoto, verificationVideo;
        public final List<Album> album = new ArrayList<>();
        public Double lat, lon;
        public long likeMeReadTime, visitReadTime;
        public boolean callPush = true, nearbyPush = true, likedPush = true;
        public String callPushStart = "09:00", callPushEnd = "00:00";
        public final Set<String> rewards = new LinkedHashSet<>();
        public String mqttPassword;
        // read marks and hidden sessions of the notification streams
        public long sysReadId, invitationReadId, callNoticeHiddenAt, giftHiddenAt, sysHiddenAt, invitationHiddenAt;

        public boolean isFemale() { return "FEMALE".equals(gender); }
        public boolean complete() { return avatar != null && nickname != null && gender != null && cityId != null; }
    }

    public static class Album { public String id, file; public long time; }
    public static class Session { public String token, userId, deviceId, clientId; }

    public static class Call {
        public String id, userId, cityId, content, image, voice, video, snapshot;
        public long voiceDuration, videoDuration, time;
        public Double lat, lon;
        public int limit;
        public boolean deleted;
        public final Map<String, Long> reservations = new HashMap<>();
        public final Map<String, Long> replyHiddenAt = new HashMap<>(); // caller's hidden reply session
        public long replyReadId;
    }

    public static class Reply { public String id, callId, userId, content; public int earnest, floor; public long time; public boolean accepted; }
    public static class Event { public String id, callId, userId, type; public long time; }
    public static class CallNotice { public String id, userId, callId; public long time; public boolean read; }

    public static class Chat {
        public String id, a, b;
        public final List<Msg> msgs = new ArrayList<>();
        public final Map<String, Long> readMark = new HashMap<>();
        public final Map<String, Long> hiddenAt = new HashMap<>();
        public String other(String me) { return me.equals(a) ? b : a; }
        public long unread(String me) {
            long mark = readMark.getOrDefault(me, 0L);
            return msgs.stream().filter(m -> !me.equals(m.from) && num(m.id) > mark).count();
        }
    }

    /** kind: Text, Image, Voice, System, Gift, ImageGoddessCall, VoiceGoddessCall, VideoGoddessCall, GoddessCall */
    public static class Msg {
        public String id, chatId, from, kind, content, file, localId, callId, giftItemId;
        public long duration, time;
        public int amount, charm;
    }

    public static class Like { public String from, to; public long time; }
    public static class Visit { public String from, to; public long time; }
    public static class Gift { public String id, from, to, itemId, status = "WAIT_FOR_ACCEPT"; public int amount, charm; public long time; public boolean read, cleared; }
    /** kind: Text, Call, Activity, Verification */
    public static class Notice { public String id, userId, kind, title, callId, url; public long time; }
    public static class Invitation { public String id, from, to, type; public long time; }
    /** owner: whose score; other: the acting user (charm) or the partner (intimacy) */
    public static class Action { public String kind, owner, other, desc; public int score; public long time; }
    public static class Order { public String id, userId, productId, channel; public boolean paid, credited; public long time; }
    public static class Product { public String id; public int earnestMoney, price; public Integer discount; }
    public static class GiftItem { public String id, name; public int price, charm; }
    public static class Release { public String version = "1.0", minVersion = "1.0", note = "", apk; }

    long seq = 1000;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Call> calls = new LinkedHashMap<>();
    public final List<Reply> replies = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    public final List<CallNotice> callNotices = new ArrayList<>();
    public final Map<String, Chat> chats = new LinkedHashMap<>();
    public final List<Like> likes = new ArrayList<>();
    public final List<Visit> visits = new ArrayList<>();
    public final Set<String> friends = new LinkedHashSet<>(); // "a|b" both ways
    public final Set<String> blocks = new LinkedHashSet<>(); // "blocker|blocked"
    public final List<Gift> gifts = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Invitation> invitations = new ArrayList<>();
    public final List<Action> actions = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Map<String, String>> reports = new ArrayList<>();
    public final List<Map<String, String>> feedbacks = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    public final List<GiftItem> giftItems = new ArrayList<>();
    public final Release release = new Release();
    public int configVersion = 1;
    public int replyLimit = 10, minCreateCallAlbumCount = 3, minCreateCallLikeCount = 2;
    public int registrationReward = 50, dailyReward = 5;
    public boolean aliPayEnabled = true, wechatPayEnabled = true;
    /** whether the config offers the home screen's campaign button */
    public boolean activityButton = true;

    Store() {
        int[][] p = {{1, 60, 6, 0}, {2, 120, 12, 0}, {3, 300, 30, 0}, {4, 600, 55, 8}, {5, 1200, 100, 17}};
        for (int[] x : p) {
            Product pr = new Product();
            pr.id = "p" + x[0]; pr.earnestMoney = x[1]; pr.price = x[2]; pr.discount = x[3] == 0 ? null : x[3];
            products.add(pr);
        }
        String[][] g = {{"g1", "玫瑰", "10", "10"}, {"g2", "巧克力", "30", "30"}, {"g3", "香水", "100", "100"}, {"g4", "钻戒", "520", "520"}};
        for (String[] x : g) {
            GiftItem it = new GiftItem();
            it.id = x[0]; it.name = x[1]; it.price = Integer.parseInt(x[2]); it.charm = Integer.parseInt(x[3]);
            giftItems.add(it);
        }
    }

    String nextId() { return String.valueOf(++seq); }
    static long num(String id) { try { return id == null ? 0 : Long.parseLong(id.trim()); } catch (NumberFormatException e) { return 0; } }
    static String token() { return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()); }
    private static long lastTime;

    /** the current time in ms, strictly increasing, so times order events and page markers never tie */
    static synchronized long now() { lastTime = Math.max(lastTime + 1, System.currentTimeMillis()); return lastTime; }

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) { return list.stream().filter(p).collect(Collectors.toList()); }

    // ---- users and relations

    User userByPhone(String phone) { return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null); }
    boolean friends(String a, String b) { return friends.contains(a + "|" + b); }
    boolean blocked(String blocker, String blocked) { return blocks.contains(blocker + "|" + blocked); }
    boolean blockedEither(String a, String b) { return blocked(a, b) || blocked(b, a); }
    Like like(String from, String to) { return likes.stream().filter(l -> l.from.equals(from) && l.to.equals(to)).findFirst().orElse(null); }
    long likedCount(String to) { return likes.stream().filter(l -> l.to.equals(to)).count(); }
    /** likes a user gave, but not to those he blocks: the app hides them while blocked and shows them again after */
    long likesCount(String from) { return likes.stream().filter(l -> l.from.equals(from) && !blocked(from, l.to)).count(); }

    void addFriends(String a, String b) { friends.add(a + "|" + b); friends.add(b + "|" + a); }
    void removeFriends(String a, String b) { friends.remove(a + "|" + b); friends.remove(b + "|" + a); }

    List<String> friendIds(String me) {
        List<String> ids = new ArrayList<>();
        // a block hides a friendship (the app takes the friend back when the block ends)
        for (String f : friends) if (f.startsWith(me + "|") && !blockedEither(me, f.substring(me.length() + 1))) ids.add(f.substring(me.length() + 1));
        return ids;
    }

    Action action(String kind, String owner, String other, String desc, int score) {
        Action a = new Action();
        a.kind = kind; a.owner = owner; a.other = other; a.desc = desc; a.score = score; a.time = now();
        actions.add(a);
        return a;
    }

    /** charm score gained today by a user */
    int dailyCharm(String userId) {
        long start = startOfToday();
        return actions.stream().filter(a -> a.kind.equals("charm") && a.owner.equals(userId) && a.time >= start).mapToInt(a -> a.score).sum();
    }

    /** intimacy between two users: the sum of the actions recorded for the pair */
    int intimacy(String a, String b) {
        return actions.stream().filter(x -> x.kind.equals("intimacy") && pair(x, a, b)).mapToInt(x -> x.score).sum();
    }

    static boolean pair(Action x, String a, String b) { return (x.owner.equals(a) && x.other.equals(b)) || (x.owner.equals(b) && x.other.equals(a)); }

    void addIntimacy(String a, String b, String desc, int score) { action("intimacy", a, b, desc, score); }

    void addCharm(String userId, String byUserId, String desc, int score) {
        User u = users.get(userId);
        if (u == null || score == 0) return;
        u.charmScore += score;
        action("charm", userId, byUserId, desc, score);
    }

    // ---- calls

    Call activeCall(String userId) {
        Call last = null;
        for (Call c : calls.values()) if (c.userId.equals(userId) && !c.deleted) last = c;
        return last;
    }

    List<Reply> repliesOf(String callId) { return filter(replies, r -> r.callId.equals(callId)); }
    Reply replyOf(String callId, String userId) { return replies.stream().filter(r -> r.callId.equals(callId) && r.userId.equals(userId)).findFirst().orElse(null); }

    // ---- chats

    Chat chatBetween(String a, String b, boolean create) {
        for (Chat c : chats.values()) if ((c.a.equals(a) && c.b.equals(b)) || (c.a.equals(b) && c.b.equals(a))) return c;
        if (!create) return null;
        Chat c = new Chat();
        c.id = nextId(); c.a = a; c.b = b;
        chats.put(c.id, c);
        return c;
    }

    Msg addMsg(Chat chat, String from, String kind) {
        Msg m = new Msg();
        m.id = nextId(); m.chatId = chat.id; m.from = from; m.kind = kind; m.time = now();
        chat.msgs.add(m);
        if (from != null) chat.readMark.put(from, num(m.id));
        return m;
    }

    boolean visible(Chat c, String me) { return !c.msgs.isEmpty() && num(c.msgs.get(c.msgs.size() - 1).id) > c.hiddenAt.getOrDefault(me, 0L); }

    /** two users may chat when neither blocks the other and they are friends, share a chat already, or a call reply between them was accepted */
    boolean canChat(String a, String b) {
        if (a.equals(b) || blockedEither(a, b)) return false;
        if (friends(a, b) || chatBetween(a, b, false) != null) return true;
        return replies.stream().anyMatch(r -> r.accepted && (r.userId.equals(a) && calls.get(r.callId).userId.equals(b)
                || r.userId.equals(b) && calls.get(r.callId).userId.equals(a)));
    }

    // ---- notifications

    Notice notice(String userId, String kind, String title, String callId, String url) {
        Notice n = new Notice();
        n.id = nextId(); n.userId = userId; n.kind = kind; n.title = title; n.callId = callId; n.url = url; n.time = now();
        notices.add(n);
        return n;
    }

    List<Notice> noticesOf(String userId) { return filter(notices, n -> n.userId.equals(userId)); }
    List<Invitation> invitationsOf(String userId) { return filter(invitations, n -> n.to.equals(userId)); }
    List<Gift> giftsTo(String userId) { return filter(gifts, g -> g.to.equals(userId)); }
    List<CallNotice> callNoticesOf(String userId) { return filter(callNotices, n -> n.userId.equals(userId) && !calls.get(n.callId).deleted); }

    /** page of a list sorted newest first: items whose key is below the marker */
    static <T> List<T> page(List<T> newestFirst, java.util.function.ToLongFunction<T> key, Long below, int size) {
        return newestFirst.stream().filter(t -> below == null || below <= 0 || key.applyAsLong(t) < below).limit(size).collect(Collectors.toList());
    }

    static <T> List<T> reversed(List<T> list) { List<T> r = new ArrayList<>(list); java.util.Collections.reverse(r); return r; }
}
