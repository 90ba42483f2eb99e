/*
 * Checks the app's push handling against the stub server's MQTT broker. Each test creates users in
 * the store, brings the app online through AppServices and then acts as other phones through
 * Phone, so the server publishes pushes to the app. The assertions look at the broker's subscribed
 * topics, the notifications in the shadow NotificationManager and the intents they open, heads-up
 * views in the window manager, and scheduled alarms. Nearly every wait calls services.run() inside
 * AppDriver.waitFor, so service work keeps moving while the test polls. Store objects are read and
 * written only while holding the lock on server().state().
 */
package com.qualeto.android.goddess;

import static com.qualeto.android.goddess.AppDriver.server;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.network.push.PushService;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubserver.StubServer;
import stubserver.Store;

/** Job 36: receiving push. */
public class PushJobsTest extends AppTestBase {

    /**
     * One password shared by every user the tests create.
     */
    private static final String PWD = "secret12";

    /**
     * Holds the app's push service, the raw payloads it received and the client id; run() lets its
     * pending work proceed.
     */
    private final AppServices services = new AppServices();

    // ---- jobs

    @Test
    public void chatMessageReachesTheOtherUserAsANotificationThatOpensTheChat() {
        Store.User me = server().createUser("13800000021", PWD, "阿明", "MALE", null, 0);
        Store.User her = server().createUser("13800000022", PWD, "小美", "FEMALE", null, 0);
        server().befriend(me.id, her.id);
        String clientId = services.online(app, me, PWD);
        // Right after login the client is subscribed to exactly two topics: its user topic and its
        // client topic.
        assertEquals(Set.of("user/" + me.id, "client/" + clientId), server().pushTopics(clientId));

        // Sending the app home makes the messages that follow arrive while it is in the
        // background, so they become notifications.
        app.home();
        Phone hers = Phone.login(her.phone, PWD, "her-phone");
        // Each message carries its own localId ("her-1", "her-2").
        hers.post("chat/message", "userId", me.id, "localId", "her-1", "content", "在吗");
        waitForNotification("小美：在吗");
        hers.post("chat/message", "userId", me.id, "localId", "her-2", "content", "今晚有空吗");
        Notification n = waitForNotification("小美：今晚有空吗");
        // a newer notification from the same chat replaces the older one
        assertEquals(1, notifications().size());

        // Launches the Intent saved in the notification's PendingIntent, the same one a tap would
        // start.
        Activity chat = app.launch(target(n));
        assertEquals("ChatActivity", chat.getClass().getSimpleName());
        AppDriver.waitFor("the chat shows her messages", () -> app.texts().contains("今晚有空吗") && app.texts().contains("在吗"));
        // The store holds a single chat, and its last message must be the newer one.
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
        String clientId = services.online(app, me, PWD);
        // The app stores the broker address, client id and topics it got from the server; this
        // checks each one against the stub.
        PushService.MqttConf conf = AppModelManager.getInstance().getServiceDao().getMqttConf();
        assertEquals("tcp://" + StubServer.DEV_HOST + ":" + server().mqttPort(), conf.getServer());
        assertEquals(clientId, conf.getClientId());
        assertEquals(List.of("user/" + me.id, "client/" + clientId), conf.getTopics());

        // the broker drops the client: PushService connects again by itself
        assertTrue(server().dropPushClient(clientId));
        // Subscribed topics showing up again mean the client connected again.
        AppDriver.waitFor("reconnect", () -> !server().pushTopics(clientId).isEmpty());
        server().sendSystemNotification(me.id, "Text", "重连之后", null, null);
        // A message sent after the drop must arrive, which proves the new connection delivers.
        AppDriver.waitFor("a message after the reconnect", () -> { services.run(); return services.received.stream().anyMatch(p -> p.contains("重连之后")); });

        // without a network it waits; the network's return (CONNECTIVITY_CHANGE, MqttPingSender) brings it back
        android.net.NetworkInfo network = connectivity().getActiveNetworkInfo();
        // loseConnection removes the network before the drop, so the app's own retries find no
        // network.
        loseConnection(clientId);
        // The network is restored before the broadcast; otherwise the receiver would still see no
        // network and would not reconnect.
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        AppDriver.waitFor("reconnect on the network", () -> { services.run(); return !server().pushTopics(clientId).isEmpty(); });

        // so does the watchdog's alarm, through PushServiceKeeper
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // Finds the keeper alarm by its intent action; it repeats every fifteen minutes.
        ShadowAlarmManager.ScheduledAlarm keeper = alarm(alarms, "com.qualeto.android.SERVICE_KEEPER");
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, keeper.interval);
        loseConnection(clientId);
        // This time no connectivity broadcast is sent, so only the keeper alarm can bring the
        // connection back.
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        alarms.fireAlarm(keeper);
        AppDriver.waitFor("reconnect by the keeper", () -> { services.run(); return !server().pushTopics(clientId).isEmpty(); });

        // the ping alarm pings (or finds the line busy enough) and sets itself again
        ShadowAlarmManager.ScheduledAlarm ping = alarm(alarms, "com.qualeto.android.goddess.action.MQTT_PING");
        alarms.fireAlarm(ping);
        AppDriver.idle();
        // Firing consumes the old alarm. A different ScheduledAlarm with the same action shows the
        // ping alarm was set again.
        assertNotSame(ping, alarm(alarms, "com.qualeto.android.goddess.action.MQTT_PING"));
        assertNotNull(alarm(alarms, "com.qualeto.android.goddess.action.MQTT_PING"));
    }

    /** With the network gone, the broker drops the client; the app does not retry. */
    private void loseConnection(String clientId) {
        // The network goes first, so every reconnect attempt after the drop finds none.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertTrue(server().dropPushClient(clientId));
        AppDriver.waitFor("disconnected", () -> server().pushTopics(clientId).isEmpty());
        // Eight rounds of service work give retries a chance to run; the topics still being empty
        // shows none reconnected.
        for (int i = 0; i < 8; i++) {
            services.run();
        }
        assertTrue(server().pushTopics(clientId).isEmpty());
    }

    /** OTHER_LOGIN: a login on another phone logs this one out, stops its push and tells why. */
    @Test
    public void loginOnAnotherPhoneLogsThisOneOut() {
        Store.User me = server().createUser("13800000041", PWD, "阿明", "MALE", null, 0);
        String clientId = services.online(app, me, PWD);
        // A login from another device id, made outside the app, ends the app's session on the
        // server.
        Phone.login(me.phone, PWD, "new-phone");
        AppDriver.waitFor("logged out", () -> { services.run(); return !AppModelManager.getInstance().getAccountManager().isLoggedIn(); });
        assertEquals("AccountGuidanceActivity", app.settle().getClass().getSimpleName());
        assertEquals("已在新设备上登录", AppDriver.toast());
        // Push is fully stopped: the service is gone and the broker has no topics for the old
        // client.
        AppDriver.waitFor("push stopped", () -> { services.run(); return services.push == null && server().pushTopics(clientId).isEmpty(); });
        synchronized (server().state()) {
            // Only the new device's session is left in the store.
            assertEquals(List.of("new-phone"), server().state().sessions.values().stream().map(s -> s.deviceId).toList());
        }

        // in the background the app is logged out too, and a notification tells why and opens the app
        String again = services.online(app, me, PWD);
        // The second case repeats the login while the app is in the background, where a
        // notification tells the user instead.
        app.home();
        Phone.login(me.phone, PWD, "new-phone");
        Notification n = waitForNotification("您的账号已在其他设备登录");
        assertFalse(AppModelManager.getInstance().getAccountManager().isLoggedIn());
        AppDriver.waitFor("push stopped", () -> { services.run(); return services.push == null && server().pushTopics(again).isEmpty(); });
        // The notification opens the same guidance screen the foreground case showed.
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
            // Set on the store user before the app comes online, so the app loads these values
            // with the profile.
            me.callPushStart = me.callPushEnd = "00:00";
            me.earnestBalance = 1000;
            newcomer.avatar = her.avatar;
        }
        services.online(app, me, PWD);
        // Uses the app's own cookie, so replies and gifts are made as the app's user without going
        // through its screens.
        Phone mine = Phone.ofApp();
        Phone hers = Phone.login(her.phone, PWD, "her-phone");

        // in front: GODDESS_CALL_NOTIFICATION shows a heads-up, which opens the call
        Store.Call call = server().postCall(her.id, "一起看电影", false);
        android.widget.TextView headsUp = waitForHeadsUp("小美：一起看电影");
        // In the foreground the call shows only as a heads-up, with no notification.
        assertTrue(notifications().isEmpty());
        app.click(headsUp);
        Activity detail = app.next();
        assertEquals("GoddessCallDetailActivity", detail.getClass().getSimpleName());
        assertEquals(call.id, detail.getIntent().getStringExtra("callId"));
        // Reserve comes before reply, the same order the woman's test uses.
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
        // replyOf finds the reply the app's user posted to the first call, so she can accept it.
        hers.post("call/reply/accept", "replyId", replyOf(call, me).id);
        assertOpens(waitForNotification("小美 接受了你的回应，现在可以聊天了"), "ChatActivity", her.id);
        hers.post("friend/add", "uid", me.id);
        assertOpens(waitForNotification("小美 加你为好友"), "ChatActivity", her.id);
        hers.post("gift/accept", "giftId", server().state().gifts.get(0).id);
        assertOpens(waitForNotification("小美 收下了你的礼物，现在可以聊天了"), "ChatActivity", her.id);
        // The new user logs in and updates its profile with a nickname and gender, which makes the
        // server push to the app.
        Phone.login(newcomer.phone, PWD, "new-phone").post("user/profile/update", "nickname", "新女神", "gender", "FEMALE");
        assertOpens(waitForNotification("同城新女神：新女神"), "UserDetailActivity", newcomer.id);
        // Six notifications: system notice, second call, accepted reply, friend add, accepted gift
        // and new user. Their texts differ, so none replaced another.
        assertEquals(6, notifications().size());
        // The older call notification still opens its call after later ones arrived.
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
        // The call is posted before she comes online, so his reply later targets an existing call.
        Store.Call call = server().postCall(me.id, "一起看电影", false);
        services.online(app, me, PWD);
        Phone his = Phone.login(him.phone, PWD, "his-phone");

        // USER_LIKE_COUNT: the home screen's count follows
        his.post("user/like", "uid", me.id);
        // Her like count on the home screen updates while the app is in front.
        AppDriver.waitFor("the like count", () -> { services.run(); return app.texts().contains("1 男生喜欢你 随时等你呼叫"); });

        app.home();
        his.post("call/reply/reserve", "callId", call.id);
        his.post("call/reply", "callId", call.id, "content", "我有空", "earnestMoneyAmount", "0");
        Notification reply = waitForNotification("阿明 回应了你的约会：我有空");
        assertOpens(reply, "GoddessCallDetailActivity", call.id);
        Phone others = Phone.login(other.phone, PWD, "other-phone");
        others.post("user/like", "uid", me.id);
        assertOpens(waitForNotification("阿强 喜欢了你"), "LikeMeBoysActivity", null);
        // INVITATION and GIFT_NOTIFICATION name no screen: no notification, her lists are synced
        his.post("invitation", "userId", me.id, "type", "ALBUM_UPLOAD");
        his.post("gift/give", "userId", me.id, "giftItemId", server().state().giftItems.get(0).id);
        // The invitation shows up only as one unread item in her session store.
        AppDriver.waitFor("the invitation in her list", () -> {
            services.run();
            return AppModelManager.getInstance().getSessionStore().getInvitationSession() != null
                    && AppModelManager.getInstance().getSessionStore().getInvitationSession().getUnreadCount() == 1;
        });
        // The gift is visible only among the raw payloads the service received.
        AppDriver.waitFor("the gift", () -> { services.run(); return services.received.stream().anyMatch(p -> p.contains("GIFT_NOTIFICATION")); });
        // Only the reply and the like produced notifications.
        assertEquals(2, notifications().size());

        // GODDESS_CALL_REPLY in front: the open call shows the new reply
        app.launch(target(reply));
        AppDriver.waitFor("his reply", () -> app.texts().contains("我有空"));
        others.post("call/reply/reserve", "callId", call.id);
        others.post("call/reply", "callId", call.id, "content", "我也有空", "earnestMoneyAmount", "0");
        // A reply arriving while the call screen is open appears on that screen.
        AppDriver.waitFor("the new reply", () -> { services.run(); return app.texts().contains("我也有空"); });
        // the screen coming to the front took the notifications away, and none came in front
        assertTrue(notifications().isEmpty());
    }

    // ---- helpers

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static android.net.ConnectivityManager connectivity() {
        return (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Every notification the app posted, read through the shadow manager.
     */
    private static List<Notification> notifications() {
        return shadowOf(notificationManager()).getAllNotifications();
    }

    private static String text(Notification n) {
        // String.valueOf turns a missing text into "null", so such a notification never matches a
        // real text.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static Intent target(Notification n) {
        // The Intent saved in the notification's PendingIntent, which is what a tap would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private Notification waitForNotification(String text) {
        // A one-element array, because the lambda can only assign into an effectively final
        // holder.
        Notification[] found = new Notification[1];
        AppDriver.waitFor("notification " + text, () -> {
            services.run();
            // Takes the first notification whose text matches exactly, and reruns service work on
            // each poll.
            found[0] = notifications().stream().filter(n -> text.equals(text(n))).findFirst().orElse(null);
            return found[0] != null;
        });
        return found[0];
    }

    private static void assertOpens(Notification n, String screen, String id) {
        Intent intent = target(n);
        // The greedy regex strips everything up to the last dot, so ".ui.activity.ChatActivity"
        // becomes "ChatActivity".
        assertEquals(text(n), screen, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        if (id != null) {
            // The id may sit under any extra key; matching compares each extra's string form.
            assertTrue(text(n) + " " + intent.getExtras(), intent.getExtras().keySet().stream().anyMatch(k -> id.equals(String.valueOf(intent.getExtras().get(k)))));
        }
    }

    private static Store.Reply replyOf(Store.Call call, Store.User u) {
        synchronized (server().state()) {
            // Throws when the user has not replied to that call.
            return server().state().replies.stream().filter(r -> r.callId.equals(call.id) && r.userId.equals(u.id)).findFirst().orElseThrow();
        }
    }

    private android.widget.TextView waitForHeadsUp(String text) {
        android.view.WindowManager wm = (android.view.WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        android.widget.TextView[] found = new android.widget.TextView[1];
        AppDriver.waitFor("heads-up " + text, () -> {
            services.run();
            // Searches every window the window manager holds; if several views match, the last one
            // found is kept.
            for (android.view.View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews()) {
                android.view.View t = AppDriver.find(v, text);
                if (t != null) {
                    found[0] = (android.widget.TextView) t;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static ShadowAlarmManager.ScheduledAlarm alarm(ShadowAlarmManager alarms, String action) {
        // Returns the first alarm whose PendingIntent carries the action, or null. Alarms without
        // an operation are skipped.
        return alarms.getScheduledAlarms().stream().filter(a -> a.operation != null
                && action.equals(shadowOf(a.operation).getSavedIntent().getAction())).findFirst().orElse(null);
    }
}
