// The server stand-in (test code): account, config, location, profile, album, settings and the
// other single-user endpoints, plus the helpers the other areas (Calls, Social, Chats, Pay) share.
package stubserver;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;
import stubserver.Store.User;

import static stubserver.StubServer.*;
import static stubserver.Wire.o;

/**
 * Registers the account, config, location, profile, album, push-setting, feedback, verification,
 * upload, reward and update endpoints on a StubServer, then lets Calls, Social, Chats and Pay add
 * theirs. Each handler reads its Req, changes the shared in-memory Store and returns a node built
 * with o or Wire (null for an empty answer), or throws ApiError with a code and message. Sessions
 * are keyed by a token that becomes the request's cookie. The static helpers hold rules kept in
 * one place: user creation, system notices with pushes, call announcement within a push window,
 * likes and version comparison.
 */
final class Api {
    private Api() {
    }

    static void register(StubServer s) {
        s.on("verify/code", false, r -> {
            String phone = r.need("pno");
            // Zero-padded to six digits, e.g. 4217 becomes "004217". A new request replaces the
            // phone's earlier code, and the code is only written to the log.
            String code = String.format("%06d", Store.RANDOM.nextInt(1000000));
            r.store.smsCodes.put(phone, code);
            LOG.info("SMS to {}: verification code {}", phone, code);
            return null;
        });
        s.on("register", false, r -> {
            String phone = r.need("pno"), pwd = r.need("pwd");
            // Checks run code, then phone, then password, and the code is removed only after all
            // pass, so a failed attempt can retry with the same code.
            checkCode(r, phone);
            if (r.store.userByPhone(phone) != null) throw new ApiError(PHONE_TAKEN, "该手机号已注册");
            checkPassword(pwd);
            r.store.smsCodes.remove(phone);
            User u = newUser(s, phone, pwd, r.s("deviceId"));
            return login(r, u);
        });
        s.on("login", false, r -> {
            User u = r.store.userByPhone(r.need("pno"));
            // Unknown phone and wrong password give the same error.
            if (u == null || !u.pwd.equals(r.need("pwd"))) throw new ApiError(WRONG_PASSWORD, "手机号或密码错误");
            return login(r, u);
        });
        s.on("forget-pwd", false, r -> {
            String phone = r.need("pno");
            if (r.store.userByPhone(phone) == null) throw new ApiError(NOT_FOUND, "该手机号未注册");
            // The code is checked but not consumed, so reset-pwd can take the same code
            // afterwards.
            checkCode(r, phone);
            return null;
        });
        s.on("reset-pwd", false, r -> {
            String phone = r.need("pno"), pwd = r.need("pwd");
            User u = r.store.userByPhone(phone);
            if (u == null) throw new ApiError(NOT_FOUND, "该手机号未注册");
            checkCode(r, phone);
            checkPassword(pwd);
            r.store.smsCodes.remove(phone);
            u.pwd = pwd;
            // Every session of the user ends, including any on the calling device, so the client
            // must log in again.
            r.store.sessions.values().removeIf(x -> x.userId.equals(u.id));
            return null;
        });
        s.on("change-pwd", true, r -> {
            if (!r.me.pwd.equals(r.need("opwd"))) throw new ApiError(WRONG_PASSWORD, "原密码错误");
            checkPassword(r.need("npwd"));
            r.me.pwd = r.need("npwd");
            Store.Session old = r.session;
            // All the user's sessions end, the current one too; the new session on the same device
            // keeps the old clientId so pushes still reach it, and its token replaces the
            // request's cookie.
            r.store.sessions.values().removeIf(x -> x.userId.equals(r.me.id));
            Store.Session ns = session(r, r.me, old.deviceId);
            ns.clientId = old.clientId;
            return null;
        });
        s.on("config", false, r -> {
            ArrayNode items = Wire.MAPPER.createArrayNode();
            for (Store.GiftItem g : r.store.giftItems) items.add(Wire.giftItem(r, g));
            return o("configVersion", String.valueOf(r.store.configVersion), "aliPayEnabled", r.store.aliPayEnabled,
                    "wechatPayEnabled", r.store.wechatPayEnabled, "cityUrl", "location/cities", "giftItems", items,
                    "minCreateCallAlbumCount", r.store.minCreateCallAlbumCount, "minCreateCallLikeCount", r.store.minCreateCallLikeCount,
                    "appShareUrl", r.base + "share", "activityButton", r.store.activityButton ? o("iconUrl", r.base + "files/activity-icon.png", "activityUrl", r.base + "activity") : null);
        });
        s.on("servers", false, r -> {
            String host = r.headers.getOrDefault("host", DEV_HOST);
            // Domain and port come from the Host header, e.g. "host:8080" gives host and 8080;
            // without a port the port is null.
            String[] hp = host.split(":");
            return o("servers", List.of(o("domain", hp[0], "port", hp.length > 1 ? Integer.valueOf(hp[1]) : null, "priority", 300)));
        });
        s.on("ping", false, r -> null);
        s.on("android/push/sync", true, r -> {
            // the client's own id, else the one this session was given already, else a new one
            String clientId = r.s("clientId") != null ? r.s("clientId") : r.session.clientId != null ? r.session.clientId
                    : "c" + r.me.id + "-" + Store.token().substring(0, 8);
            // Stored on the session so a later sync without clientId, and change-pwd, reuse the
            // same id.
            r.session.clientId = clientId;
            String host = r.headers.getOrDefault("host", DEV_HOST).split(":")[0];
            return Wire.node(Push.settings(s, r.me, clientId, host));
        });
        s.on("location", true, r -> {
            double lat = Double.parseDouble(r.need("lat")), lon = Double.parseDouble(r.need("lon"));
            r.me.lat = lat;
            r.me.lon = lon;
            // The city is null when nearest finds none; the coordinates are kept either way.
            Cities.City c = s.cities.nearest(lat, lon);
            return o("city", c == null ? null : Wire.city(r, c.id));
        });
        s.on("location/cities", false, r -> {
            Map<String, ArrayNode> byProvince = new LinkedHashMap<>();
            for (Cities.City c : s.cities.byId.values())
                byProvince.computeIfAbsent(c.province, k -> Wire.MAPPER.createArrayNode()).add(Wire.city(r, c.id));
            // The two lists are parallel: entry i of city holds the cities of province i, in the
            // iteration order of byId.
            return o("province", List.copyOf(byProvince.keySet()), "city", List.copyOf(byProvince.values()));
        });
        s.on("location/hot/cities", false, r -> o("cities", s.cities.hot.stream().map(c -> Wire.city(r, c.id)).toList()));
        s.on("user", true, r -> {
            User me = r.me;
            // Only visits newer than the user's visitReadTime count.
            long visits = r.store.visits.stream().filter(v -> v.to.equals(me.id) && v.time > me.visitReadTime).count();
            // Deleted calls are not counted, and only ACCEPTED gifts are.
            return o("callCount", r.store.calls.values().stream().filter(c -> c.userId.equals(me.id) && !c.deleted).count(),
                    "giftCount", r.store.giftsTo(me.id).stream().filter(g -> g.status.equals("ACCEPTED")).count(),
                    "earnestBalance", me.earnestBalance, "friendCount", r.store.friendIds(me.id).size(),
                    // the app keeps one count (likedCount) and takes likesCount over it: a man's likes given, a woman's likes received
                    "likesCount", me.isFemale() ? null : r.store.likesCount(me.id), "likedCount", r.store.likedCount(me.id), "incVisitMeCount", visits,
                    "charmScore", me.charmScore, "dailyIncCharmScore", r.store.dailyCharm(me.id));
        });
        s.on("user/profile/update", true, r -> {
            User me = r.me;
            // Taken before any change, so the nearby-goddess push fires only when a woman's
            // profile goes from incomplete to complete.
            boolean wasComplete = me.complete();
            if (r.files.containsKey("avatar")) me.avatar = s.web.put(r.store, r.files.get("avatar"));
            if (r.s("nickname") != null) me.nickname = r.s("nickname");
            if (r.s("gender") != null) {
                // Gender can be set once; sending the same value again is allowed.
                if (me.gender != null && !me.gender.equals(r.s("gender"))) throw new ApiError(NOT_ALLOWED, "性别不能修改");
                if (!List.of("MALE", "FEMALE").contains(r.s("gender"))) throw new ApiError(BAD_PARAM, "参数错误 gender");
                me.gender = r.s("gender");
            }
            if (r.s("cityId") != null) {
                if (s.cities.get(r.s("cityId")) == null) throw new ApiError(BAD_PARAM, "城市不存在");
                me.cityId = r.s("cityId");
            }
            // A key present where r.s gives null clears the field; otherwise the number from r.l
            // is stored, with 0 as its fallback.
            if (r.p.containsKey("height")) me.height = r.s("height") == null ? null : (int) r.l("height", 0);
            if (r.p.containsKey("weight")) me.weight = r.s("weight") == null ? null : (int) r.l("weight", 0);
            if (r.p.containsKey("statusMessage")) me.statusMessage = r.s("statusMessage");
            if (r.p.containsKey("profession")) me.profession = r.s("profession");
            if (r.p.containsKey("salaryRange")) {
                int code = (int) r.l("salaryRange", -1);
                // An unknown salary code, including the -1 fallback, stores null.
                me.salary = Wire.SALARY.containsKey(code) ? code : null;
            }
            if (r.s("birthday") != null) {
                try {
                    long t = new SimpleDateFormat("yyyy-MM-dd").parse(r.s("birthday")).getTime();
                    // The date 1815-01-01 clears the birthday; any other parsed date is stored as
                    // epoch milliseconds.
                    me.birthday = r.s("birthday").equals("1815-01-01") ? null : t;
                } catch (ParseException e) {
                    throw new ApiError(BAD_PARAM, "生日格式错误");
                }
            }
            if (!wasComplete && me.complete() && me.isFemale()) {
                // Men of the same city who allow nearby pushes are told, skipping pairs where
                // either has blocked the other.
                for (User u : r.store.users.values())
                    if (!u.isFemale() && u.nearbyPush && me.cityId.equals(u.cityId) && !r.store.blockedEither(u.id, me.id))
                        s.push.toUser(u.id, "GODDESS", "UID", me.id, "MESSAGE", "同城新女神：" + me.nickname);
            }
            return o("user", Wire.detailed(r, me));
        });
        s.on("album", true, r -> {
            if (!r.files.containsKey("file")) throw new ApiError(BAD_PARAM, "缺少参数 file");
            Store.Album a = new Store.Album();
            a.id = r.store.nextId();
            a.time = Store.now();
            a.file = s.web.put(r.store, r.files.get("file"));
            r.me.album.add(a);
            return o("album", Wire.album(r, a));
        });
        s.on("album/delete", true, r -> {
            String id = r.need("id");
            // NOT_FOUND when no photo of this user has the id.
            if (!r.me.album.removeIf(a -> a.id.equals(id))) throw new ApiError(NOT_FOUND, "照片不存在");
            return null;
        });
        s.on("push/setting", true, r -> {
            // A GET only reads; a POST changes just the settings it carries.
            if (r.method.equals("POST")) {
                User me = r.me;
                if (r.bo("callPushEnabled") != null) me.callPush = r.b("callPushEnabled");
                if (r.s("callPushEnabledStart") != null) me.callPushStart = r.s("callPushEnabledStart");
                if (r.s("callPushEnabledEnd") != null) me.callPushEnd = r.s("callPushEnabledEnd");
                if (r.bo("nearbyGoddessPushEnabled") != null) me.nearbyPush = r.b("nearbyGoddessPushEnabled");
                if (r.bo("likedPushEnabled") != null) me.likedPush = r.b("likedPushEnabled");
            }
            return o("setting", Wire.setting(r.me));
        });
        s.on("feedback", true, r -> {
            // An absent contact is stored as the text "null", since Map.of does not accept null
            // values.
            r.store.feedbacks.add(Map.of("userId", r.me.id, "content", r.need("content"), "contact", String.valueOf(r.s("contact"))));
            return null;
        });
        s.on("verification", true, r -> {
            if (!r.files.containsKey("video") || !r.files.containsKey("photo")) throw new ApiError(BAD_PARAM, "请上传视频和照片");
            // Files are checked before status, and a user already VERIFYING may submit again,
            // replacing the earlier files.
            if (r.me.verification.equals("VERIFIED")) throw new ApiError(DONE_ALREADY, "已经认证");
            r.me.verificationVideo = s.web.put(r.store, r.files.get("video"));
            r.me.verifiedPhoto = s.web.put(r.store, r.files.get("photo"));
            r.me.verification = "VERIFYING";
            return o("user", Wire.detailed(r, r.me));
        });
        s.on("image/upload", true, r -> {
            String f = s.web.put(r.store, r.files.get("image"));
            // A null from web.put is reported as the missing image.
            if (f == null) throw new ApiError(BAD_PARAM, "缺少参数 image");
            return o("webPageParameters", Wire.img(r, f));
        });
        s.on("reward", true, r -> {
            String reason = r.need("reason");
            int amount;
            String key;
            if (reason.equals("REGISTRATION")) { amount = r.store.registrationReward; key = reason; }
            else if (reason.equals("DAILY_LOGIN")) { amount = r.store.dailyReward; key = reason + ":" + Store.startOfToday(); }
            else throw new ApiError(BAD_PARAM, "参数错误 reason");
            // REGISTRATION can be claimed once ever and DAILY_LOGIN once per day, as its key holds
            // the start of today; rewards.add returns false on a repeat. Women never get a reward.
            if (r.me.isFemale() || !r.me.rewards.add(key)) throw new ApiError(DONE_ALREADY, "已经领取过奖励");
            r.me.earnestBalance += amount;
            return o("earnestMoney", amount);
        });
        s.on("android/update/check", false, r -> {
            Store.Release rel = r.store.release;
            String v = r.s("v") == null ? "0" : r.s("v");
            // E.g. v "1.2" with version "1.3" and minVersion "1.0" gives SUPPORT; a missing v
            // counts as "0", so it gives MUST_UPDATE unless minVersion compares equal to 0.
            String state = compare(v, rel.version) >= 0 ? "NEWEST" : compare(v, rel.minVersion) >= 0 ? "SUPPORT" : "MUST_UPDATE";
            return o("mobileAppUpdateInfo", o("versionState", state, "newestVersion", rel.version, "releaseNote", rel.note,
                    "downloadUrl", rel.apk == null ? null : r.base + "files/" + rel.apk));
        });
        // The other areas register after these paths.
        Calls.register(s);
        Social.register(s);
        Chats.register(s);
        Pay.register(s);
    }

    /**
     * Compares part by part as numbers, padding the shorter with zeros: "1.2" equals "1.2.0", and
     * "1.10" is above "1.9".
     */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /**
     * Keeps the digits before the first non-digit: "3-beta" gives 3, while "rc1" leaves an empty
     * string and so gives 0.
     */
    private static int parse(String s) { try { return Integer.parseInt(s.replaceAll("\\D.*", "")); } catch (NumberFormatException e) { return 0; } }

    /**
     * Leaves the code in place; register and reset-pwd remove it once their other checks pass.
     */
    private static void checkCode(Req r, String phone) {
        String code = r.store.smsCodes.get(phone);
        if (code == null || !code.equals(r.s("code"))) throw new ApiError(WRONG_CODE, "验证码错误");
    }

    private static void checkPassword(String pwd) {
        // Length is counted in Java chars, 6 to 16 inclusive.
        if (pwd.length() < 6 || pwd.length() > 16) throw new ApiError(BAD_PARAM, "密码长度应为6-16位");
    }

    static User newUser(StubServer s, String phone, String pwd, String deviceId) {
        // Checks the phone itself, so callers other than register get the same rule.
        if (s.store.userByPhone(phone) != null) throw new ApiError(PHONE_TAKEN, "该手机号已注册");
        User u = new User();
        u.id = s.store.nextId();
        u.phone = phone;
        u.pwd = pwd;
        u.deviceId = deviceId;
        u.registered = u.activeTime = Store.now();
        s.store.users.put(u.id, u);
        // The relative url "activity" is made absolute by sysNotice.
        sysNotice(s, u.id, "Activity", "欢迎加入！看看最新的活动吧", null, "activity");
        return u;
    }

    private static Store.Session session(Req r, User u, String deviceId) {
        Store.Session ses = new Store.Session();
        ses.token = Store.token();
        ses.userId = u.id;
        ses.deviceId = deviceId;
        r.store.sessions.put(ses.token, ses);
        // The request's cookie becomes the new token.
        r.cookie = ses.token;
        return ses;
    }

    /** a new session; sessions of the same user on another device end, and that device is told so */
    private static ObjectNode login(Req r, User u) {
        // Sessions of this user end unless they are on the same deviceId; with no deviceId given,
        // all of them end. The copy lets sessions be removed while looping.
        String device = r.s("deviceId");
        for (Store.Session old : List.copyOf(r.store.sessions.values())) {
            if (old.userId.equals(u.id) && (device == null || !device.equals(old.deviceId))) {
                r.store.sessions.remove(old.token);
                // Only a session that synced push has a clientId, so only that device is told.
                if (old.clientId != null) r.server.push.publish("client/" + old.clientId, "OTHER_LOGIN", "MESSAGE", "您的账号已在其他设备登录");
            }
        }
        u.deviceId = device;
        session(r, u, device);
        // Set so Wire.detailed sees the logged-in user as the viewer.
        r.me = u;
        return o("user", Wire.detailed(r, u), "setting", Wire.setting(u));
    }

    static Store.Notice sysNotice(StubServer s, String userId, String kind, String title, String callId, String url) {
        Store.Notice n = s.store.notice(userId, kind, title, callId, url == null || url.contains("://") ? url : "http://" + DEV_HOST + ":" + s.port() + "/" + url);
        s.push.toUser(userId, "SYSTEM_NOTIFICATION", "SNID", n.id, "MESSAGE", title);
        return n;
    }

    static void review(StubServer s, User u, boolean approved) {
        u.verification = approved ? "VERIFIED" : "NOT_VERIFY";
        // A rejection clears the verified photo but keeps the video.
        if (!approved) u.verifiedPhoto = null;
        sysNotice(s, u.id, "Verification", approved ? "你的真人认证已通过" : "你的真人认证未通过，请重新认证", null, null);
    }

    static Store.Call newCall(StubServer s, User u, String content) {
        Store.Call c = new Store.Call();
        c.id = s.store.nextId();
        c.userId = u.id;
        c.cityId = u.cityId;
        c.content = content;
        c.time = Store.now();
        // The reply limit is copied from the store when the call is made; the call is not
        // announced here.
        c.limit = s.store.replyLimit;
        s.store.calls.put(c.id, c);
        return c;
    }

    /** tells the men of the call's city about a new call, when their push settings allow it now */
    static void announceCall(StubServer s, Store.Call c) {
        User caller = s.store.users.get(c.userId);
        for (User u : s.store.users.values()) {
            // Women, users with no gender, other cities and pairs blocked either way are skipped;
            // every other user gets a CallNotice whatever their push settings.
            if (u.isFemale() || u.gender == null || !c.cityId.equals(u.cityId) || s.store.blockedEither(u.id, c.userId)) continue;
            Store.CallNotice n = new Store.CallNotice();
            n.id = s.store.nextId();
            n.userId = u.id;
            n.callId = c.id;
            n.time = c.time;
            s.store.callNotices.add(n);
            // Only the push depends on callPush and the time window.
            if (u.callPush && inWindow(u.callPushStart, u.callPushEnd))
                s.push.toUser(u.id, "GODDESS_CALL_NOTIFICATION", "CID", c.id, "MESSAGE", caller.nickname + "：" + (c.content == null ? "发布了约会" : c.content));
        }
    }

    static boolean inWindow(String start, String end) {
        String now = new SimpleDateFormat("HH:mm").format(new java.util.Date());
        // Times are zero-padded HH:mm strings, so text order is time order, in the server's
        // default zone. Equal bounds mean all day; 09:00–18:00 holds 12:00; end 00:00 means until
        // midnight; 22:00–07:00 wraps, holding 23:00 and 06:00 but not 12:00.
        if (start.equals(end)) return true;
        return start.compareTo(end) < 0 || end.equals("00:00") ? now.compareTo(start) >= 0 && (end.equals("00:00") || now.compareTo(end) < 0)
                : now.compareTo(start) >= 0 || now.compareTo(end) < 0;
    }

    static void like(StubServer s, User me, User other) {
        // A repeated like does nothing, so charm and pushes happen once per pair.
        if (s.store.like(me.id, other.id) != null) return;
        Store.Like l = new Store.Like();
        l.from = me.id;
        l.to = other.id;
        l.time = Store.now();
        s.store.likes.add(l);
        s.store.addCharm(other.id, me.id, me.nickname + " 喜欢了你", 1);
        if (other.likedPush) s.push.toUser(other.id, "USER_LIKED", "MESSAGE", me.nickname + " 喜欢了你");
        // Counts likes newer than likeMeReadTime, this one included, so the client can show the
        // unread increase next to the total.
        long inc = s.store.likes.stream().filter(x -> x.to.equals(other.id) && x.time > other.likeMeReadTime).count();
        s.push.toUser(other.id, "USER_LIKE_COUNT", "COUNT", s.store.likedCount(other.id), "INC", inc);
    }
}
