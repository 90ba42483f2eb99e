package com.qualeto.android.goddess;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.network.push.PushService;
import com.qualeto.android.goddess.network.push.PushTransferService;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import stubserver.StubServer;
import stubserver.Store;

/** Job 36: receiving push. */
public class PushJobsTest extends AppTestBase {

    private static final String PWD = "secret12";

    private ServiceController<PushService> push;
    private int startId;
    /** payloads the app's PushService handed on, oldest first */
    private final List<String> received = new ArrayList<>();

    private static StubServer server() {
        return AppDriver.server();
    }

    // ---- jobs

    @Test
    public void chatMessageReachesTheOtherUserAsANotificationThatOpensTheChat() {
        Store.User me = server().createUser("13800000021", PWD, "阿明", "MALE", null, 0);
        Store.User her = server().createUser("13800000022", PWD, "小美", "FEMALE", null, 0);
        befriend(me, her);
        String clientId = online(me);
        assertEquals(Set.of("user/" + me.id, "client/" + clientId), server().pushTopics(clientId));

        app.home();
        Phone hers = Phone.login(her.phone, "her-phone");
        hers.post("chat/message", "userId", me.id, "localId", "her-1", "content", "在吗");
        waitForNotification("小美：在吗");
        hers.post("chat/message", "userId", me.id, "localId", "her-2", "content", "今晚有空吗");
        Notification n = waitForNotification("小美：今晚有空吗");
        // a newer notification from the same chat replaces the older one
        assertEquals(1, notifications().size());

        Activity chat = app.launch(target(n));
        assertEquals("ChatActivity", chat.getClass().getSimpleName());
        AppDriver.waitFor("the chat shows her messages", () -> app.texts().contains("今晚有空吗") && app.texts().contains("在吗"));
        synchronized (server().state()) {
            Store.Chat c = server().state().chats.values().iterator().next();
            assertEquals("今晚有空吗", c.msgs.get(c.msgs.size() - 1).content);
        }
    }

    // ---- rules and branches

    /** Keeping alive: the connection follows the server's settings, is retried when lost, waits for the network, and the alarms keep it. */
    @Test
    public void pushConnectionFollowsTheServerSettingsAndComesBackWhenLost() {
        Store.User me = server().createUser("13800000031", PWD, "阿明", "MALE", null, 0);
        String clientId = online(me);
        PushService.MqttConf conf = AppModelManager.getInstance().getServiceDao().getMqttConf();
        assertEquals("tcp://" + StubServer.DEV_HOST + ":" + server().mqttPort(), conf.getServer());
        assertEquals(clientId, conf.getClientId());
        assertEquals(List.of("user/" + me.id, "client/" + clientId), conf.getTopics());

        // the broker drops the client: PushService connects again by itself
        assertTrue(server().dropPushClient(clientId));
        AppDriver.waitFor("reconnect", () -> !server().pushTopics(clientId).isEmpty());
        server().sendSystemNotification(me.id, "Text", "重连之后", null, null);
        AppDriver.waitFor("a message after the reconnect", () -> { runServices(); return received.stream().anyMatch(p -> p.contains("重连之后")); });

        // without a network it waits; the network's return (CONNECTIVITY_CHANGE, MqttPingSender) brings it back
        android.net.NetworkInfo network = connectivity().getActiveNetworkInfo();
        loseConnection(clientId);
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        AppDriver.waitFor("reconnect on the network", () -> { runServices(); return !server().pushTopics(clientId).isEmpty(); });

        // so does the watchdog's alarm, through PushServiceKeeper
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm keeper = alarm(alarms, "com.qualeto.android.SERVICE_KEEPER");
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, keeper.interval);
        loseConnection(clientId);
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        alarms.fireAlarm(keeper);
        AppDriver.waitFor("reconnect by the keeper", () -> { runServices(); return !server().pushTopics(clientId).isEmpty(); });

        // the ping alarm pings (or finds the line busy enough) and sets itself again
        ShadowAlarmManager.ScheduledAlarm ping = alarm(alarms, "com.qualeto.android.goddess.action.MQTT_PING");
        alarms.fireAlarm(ping);
        AppDriver.idle();
        assertNotSame(ping, alarm(alarms, "com.qualeto.android.goddess.action.MQTT_PING"));
        assertNotNull(alarm(alarms, "com.qualeto.android.goddess.action.MQTT_PING"));
    }

    /** With the network gone, the broker drops the client; the app does not retry. */
    private void loseConnection(String clientId) {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertTrue(server().dropPushClient(clientId));
        AppDriver.waitFor("disconnected", () -> server().pushTopics(clientId).isEmpty());
        for (int i = 0; i < 8; i++) {
            runServices();
        }
        assertTrue(server().pushTopics(clientId).isEmpty());
    }

    /** OTHER_LOGIN: a login on another phone logs this one out, stops its push and tells why. */
    @Test
    public void loginOnAnotherPhoneLogsThisOneOut() {
        Store.User me = server().createUser("13800000041", PWD, "阿明", "MALE", null, 0);
        String clientId = online(me);
        Phone.login(me.phone, "new-phone");
        AppDriver.waitFor("logged out", () -> { runServices(); return !AppModelManager.getInstance().getAccountManager().isLoggedIn(); });
        assertEquals("AccountGuidanceActivity", app.settle().getClass().getSimpleName());
        assertEquals("已在新设备上登录", AppDriver.toast());
        AppDriver.waitFor("push stopped", () -> { runServices(); return push == null && server().pushTopics(clientId).isEmpty(); });
        synchronized (server().state()) {
            assertEquals(List.of("new-phone"), server().state().sessions.values().stream().map(s -> s.deviceId).toList());
        }

        // in the background the app is logged out too, and a notification tells why and opens the app
        String again = online(me);
        app.home();
        Phone.login(me.phone, "new-phone");
        Notification n = waitForNotification("您的账号已在其他设备登录");
        assertFalse(AppModelManager.getInstance().getAccountManager().isLoggedIn());
        AppDriver.waitFor("push stopped", () -> { runServices(); return push == null && server().pushTopics(again).isEmpty(); });
        app.launch(target(n));
        assertEquals("AccountGuidanceActivity", app.settle().getClass().getSimpleName());
    }

    /** A man's app: a new call shows a heads-up in front; in the background each message that names a screen notifies it, broken ones are dropped. */
    @Test
    public void eachMessageShowsOrNotifiesTheScreenItNames() {
        Store.User me = server().createUser("13800000051", PWD, "阿明", "MALE", null, 0);
        Store.User her = server().createUser("13800000052", PWD, "小美", "FEMALE", null, 2);
        Store.User newcomer = server().createUser("13800000053", PWD, null, null, null, 0);
        synchronized (server().state()) {
            me.callPushStart = me.callPushEnd = "00:00";
            me.earnestBalance = 1000;
            newcomer.avatar = her.avatar;
        }
        online(me);
        Phone mine = Phone.ofApp();
        Phone hers = Phone.login(her.phone, "her-phone");

        // in front: GODDESS_CALL_NOTIFICATION shows a heads-up, which opens the call
        Store.Call call = server().postCall(her.id, "一起看电影", false);
        android.widget.TextView headsUp = waitForHeadsUp("小美：一起看电影");
        assertTrue(notifications().isEmpty());
        app.click(headsUp);
        Activity detail = app.next();
        assertEquals("GoddessCallDetailActivity", detail.getClass().getSimpleName());
        assertEquals(call.id, detail.getIntent().getStringExtra("callId"));
        mine.post("call/reply/reserve", "callId", call.id);
        mine.post("call/reply", "callId", call.id, "content", "我有空", "earnestMoneyAmount", "0");
        mine.post("gift/give", "userId", her.id, "giftItemId", server().state().giftItems.get(0).id);

        app.home();
        // what the app can't read is dropped, and the next message still comes through
        server().pushRaw(me.id, "{\"TYPE\":\"SOMETHING_NEW\",\"MESSAGE\":\"新功能\"}");
        server().pushRaw(me.id, "{\"TYPE\":\"GODDESS\",\"MESSAGE\":\"没有 UID\"}");
        server().pushRaw(me.id, "not json");
        server().sendSystemNotification(me.id, "Text", "系统维护通知", null, null);
        assertOpens(waitForNotification("系统维护通知"), "SysNotificationActivity", null);
        Store.Call second = server().postCall(her.id, "周末爬山", false);
        assertOpens(waitForNotification("小美：周末爬山"), "GoddessCallDetailActivity", second.id);
        hers.post("call/reply/accept", "replyId", replyOf(call, me).id);
        assertOpens(waitForNotification("小美 接受了你的回应，现在可以聊天了"), "ChatActivity", her.id);
        hers.post("friend/add", "uid", me.id);
        assertOpens(waitForNotification("小美 加你为好友"), "ChatActivity", her.id);
        hers.post("gift/accept", "giftId", server().state().gifts.get(0).id);
        assertOpens(waitForNotification("小美 收下了你的礼物，现在可以聊天了"), "ChatActivity", her.id);
        Phone.login(newcomer.phone, "new-phone").post("user/profile/update", "nickname", "新女神", "gender", "FEMALE");
        assertOpens(waitForNotification("同城新女神：新女神"), "UserDetailActivity", newcomer.id);
        assertEquals(6, notifications().size());
        assertEquals("GoddessCallDetailActivity", app.launch(target(waitForNotification("小美：周末爬山"))).getClass().getSimpleName());
    }

    /** A woman's app: her like count follows in front; in the background a reply and a like notify their screens, invitations and gifts only update her lists; her open call shows new replies. */
    @Test
    public void aWomansAppFollowsTheMensActions() {
        Store.User me = server().createUser("13800000061", PWD, "小美", "FEMALE", null, 2);
        Store.User him = server().createUser("13800000062", PWD, "阿明", "MALE", null, 0);
        Store.User other = server().createUser("13800000063", PWD, "阿强", "MALE", null, 0);
        synchronized (server().state()) {
            him.earnestBalance = 1000;
        }
        Store.Call call = server().postCall(me.id, "一起看电影", false);
        online(me);
        Phone his = Phone.login(him.phone, "his-phone");

        // USER_LIKE_COUNT: the home screen's count follows
        his.post("user/like", "uid", me.id);
        AppDriver.waitFor("the like count", () -> { runServices(); return app.texts().contains("1 男生喜欢你 随时等你呼叫"); });

        app.home();
        his.post("call/reply/reserve", "callId", call.id);
        his.post("call/reply", "callId", call.id, "content", "我有空", "earnestMoneyAmount", "0");
        Notification reply = waitForNotification("阿明 回应了你的约会：我有空");
        assertOpens(reply, "GoddessCallDetailActivity", call.id);
        Phone others = Phone.login(other.phone, "other-phone");
        others.post("user/like", "uid", me.id);
        assertOpens(waitForNotification("阿强 喜欢了你"), "LikeMeBoysActivity", null);
        // INVITATION and GIFT_NOTIFICATION name no screen: no notification, her lists are synced
        his.post("invitation", "userId", me.id, "type", "ALBUM_UPLOAD");
        his.post("gift/give", "userId", me.id, "giftItemId", server().state().giftItems.get(0).id);
        AppDriver.waitFor("the invitation in her list", () -> {
            runServices();
            return AppModelManager.getInstance().getSessionStore().getInvitationSession() != null
                    && AppModelManager.getInstance().getSessionStore().getInvitationSession().getUnreadCount() == 1;
        });
        AppDriver.waitFor("the gift", () -> { runServices(); return received.stream().anyMatch(p -> p.contains("GIFT_NOTIFICATION")); });
        assertEquals(2, notifications().size());

        // GODDESS_CALL_REPLY in front: the open call shows the new reply
        app.launch(target(reply));
        AppDriver.waitFor("his reply", () -> app.texts().contains("我有空"));
        others.post("call/reply/reserve", "callId", call.id);
        others.post("call/reply", "callId", call.id, "content", "我也有空", "earnestMoneyAmount", "0");
        AppDriver.waitFor("the new reply", () -> { runServices(); return app.texts().contains("我也有空"); });
        // the screen coming to the front took the notifications away, and none came in front
        assertTrue(notifications().isEmpty());
    }

    // ---- helpers

    /** Signs in on the app and waits until its push client is connected and subscribed; returns its client id. */
    private String online(Store.User u) {
        app.signIn(u.phone, PWD);
        String[] id = new String[1];
        AppDriver.waitFor("push connected", () -> {
            runServices();
            id[0] = clientId(u);
            return id[0] != null && server().pushTopics(id[0]).size() == 2;
        });
        return id[0];
    }

    private static String clientId(Store.User u) {
        synchronized (server().state()) {
            return server().state().sessions.values().stream().filter(s -> s.userId.equals(u.id))
                    .map(s -> s.clientId).filter(c -> c != null).findFirst().orElse(null);
        }
    }

    private static void befriend(Store.User a, Store.User b) {
        synchronized (server().state()) {
            server().state().friends.add(a.id + "|" + b.id);
            server().state().friends.add(b.id + "|" + a.id);
        }
    }

    /** Runs the services the app asked for, as the system would: one PushService, each PushTransferService intent. */
    private void runServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String cls = intent.getComponent().getClassName();
            if (cls.equals(PushService.class.getName())) {
                if (push == null) {
                    push = Robolectric.buildService(PushService.class, intent).create();
                }
                push.withIntent(intent).startCommand(0, ++startId);
                if (shadowOf(push.get()).isStoppedBySelf()) {
                    push.destroy();
                    push = null;
                }
            } else if (cls.equals(PushTransferService.class.getName())) {
                received.add(new String(intent.getByteArrayExtra(PushService.ACTION_MSGRECVD_MSG), StandardCharsets.UTF_8));
                try {
                    PushTransferService s = Robolectric.buildService(PushTransferService.class, intent).create().get();
                    Method m = PushTransferService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                    m.setAccessible(true);
                    m.invoke(s, intent);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        AppDriver.idle();
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static android.net.ConnectivityManager connectivity() {
        return (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static List<Notification> notifications() {
        return shadowOf(notificationManager()).getAllNotifications();
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static Intent target(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private Notification waitForNotification(String text) {
        Notification[] found = new Notification[1];
        AppDriver.waitFor("notification " + text, () -> {
            runServices();
            found[0] = notifications().stream().filter(n -> text.equals(text(n))).findFirst().orElse(null);
            return found[0] != null;
        });
        return found[0];
    }

    private static void assertOpens(Notification n, String screen, String id) {
        Intent intent = target(n);
        assertEquals(text(n), screen, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        if (id != null) {
            assertTrue(text(n) + " " + intent.getExtras(), intent.getExtras().keySet().stream().anyMatch(k -> id.equals(String.valueOf(intent.getExtras().get(k)))));
        }
    }

    private static Store.Reply replyOf(Store.Call call, Store.User u) {
        synchronized (server().state()) {
            return server().state().replies.stream().filter(r -> r.callId.equals(call.id) && r.userId.equals(u.id)).findFirst().orElseThrow();
        }
    }

    private android.widget.TextView waitForHeadsUp(String text) {
        android.view.WindowManager wm = (android.view.WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        android.widget.TextView[] found = new android.widget.TextView[1];
        AppDriver.waitFor("heads-up " + text, () -> {
            runServices();
            for (android.view.View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
                android.view.View t = find(v, text);
                if (t != null) {
                    found[0] = (android.widget.TextView) t;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static ShadowAlarmManager.ScheduledAlarm alarm(ShadowAlarmManager alarms, String action) {
        return alarms.getScheduledAlarms().stream().filter(a -> a.operation != null
                && action.equals(shadowOf(a.operation).getSavedIntent().getAction())).findFirst().orElse(null);
    }

    /** Another phone using the server's API, as the app on it would. */
    static final class Phone {
        private static final ObjectMapper JSON = new ObjectMapper();
        private final String cookie;

        private Phone(String cookie) {
            this.cookie = cookie;
        }

        static Phone login(String phone, String deviceId) {
            Phone p = new Phone(null);
            return new Phone(p.call("login", "pno", phone, "pwd", PWD, "deviceId", deviceId)[1]);
        }

        /** the app's own session on this device */
        static Phone ofApp() {
            return new Phone(AppModelManager.getInstance().getSettingsDao().getCookie());
        }

        JsonNode post(String path, String... kv) {
            try {
                JsonNode body = JSON.readTree(call(path, kv)[0]);
                assertEquals(path + " " + body, 0, body.get("status").asInt());
                return body.get("data");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private String[] call(String path, String... kv) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server().port() + "/app/" + path).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                if (cookie != null) {
                    c.setRequestProperty("Cookie", cookie);
                }
                StringBuilder form = new StringBuilder();
                for (int i = 0; i < kv.length; i += 2) {
                    form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
                }
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                return new String[] {body, c.getHeaderField("Set-Cookie")};
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
