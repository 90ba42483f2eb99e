/*
 * Covers the chat list, one-to-one chat and system notifications, driving the app's screens while
 * a test server holds users, chats, calls and notices. Each test seeds the server first, signs in,
 * and then compares what is on screen against the server's records, reading those records only
 * under the lock on the server's state. deliverPush stands in for a push message, so a change on
 * the server reaches an open screen only after it is called. The helpers read session rows,
 * long-press them, and fake the microphone, proximity sensor and media player.
 */
package com.qualeto.android.goddess;

import static com.qualeto.android.goddess.AppDriver.deliverPush;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualeto.android.goddess.js.WebViewActivity;
import com.qualeto.android.goddess.ui.activity.CertificationActivity;
import com.qualeto.android.goddess.ui.activity.ChatActivity;
import com.qualeto.android.goddess.ui.activity.ChatSelectImageActivity;
import com.qualeto.android.goddess.ui.activity.GoddessCallDetailActivity;
import com.qualeto.android.goddess.ui.activity.SysNotificationActivity;
import com.qualeto.android.soundtouch.VoicePaths;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import stubserver.Store;

/** Jobs 33-35: the chat list, one-to-one chat and system notifications. */
public class ChatJobsTest extends AppTestBase {

    /**
     * The signed-in user 阿明, created by twoFriends.
     */
    private Store.User me;
    /**
     * 小美, the friend whose messages reach me.
     */
    private Store.User her;

    /** 阿明 (signs in) and 小美, friends, so they may chat */
    private void twoFriends() {
        // Both users are created with the password secret12 that the tests sign in with; befriend
        // lets them chat.
        me = AppDriver.server().createUser("13800000011", "secret12", "阿明", "MALE", null, 0);
        her = AppDriver.server().createUser("13800000012", "secret12", "小美", "FEMALE", null, 3);
        AppDriver.server().befriend(me.id, her.id);
    }

    // ---- job 33: the chat list

    @Test
    public void chatListShowsUnreadSessionsReportsReadingAndDeletesThem() throws Exception {
        twoFriends();
        AppDriver.server().sendChatText(her.id, me.id, "你好呀");
        AppDriver.server().sendChatText(her.id, me.id, "在吗");
        // A call posted by her, whose notice joins the list under 呼叫通知.
        AppDriver.server().postCall(her.id, "一起看电影", true);
        app.signIn("13800000011", "secret12");
        app.openChatTab();
        // row drops the time, leaving name, unread count and last message: two messages give a
        // count of 2 and 在吗 as the last.
        assertEquals(List.of("小美", "2", "在吗"), row("小美"));
        // the app reports call notifications read with every sync of the list: no count stays
        assertEquals(List.of("呼叫通知", "小美:一起看电影"), row("呼叫通知"));
        // Index 1 holds the unread count of the system notifications row.
        assertEquals("1", row("系统通知").get(1));
        // The tab badge sums the unread counts still shown: 2 chat messages and 1 system
        // notification make 3, since the call notices were reported read.
        assertEquals("3", tabCount());

        // her next message comes while the list is on screen
        AppDriver.server().sendChatText(her.id, me.id, "人呢");
        // The push makes the open list sync again, so the new message raises the row's count to 3.
        deliverPush(me.id);
        assertEquals(List.of("小美", "3", "人呢"), row("小美"));
        // The server counts 3 unread for me in the one chat it holds.
        assertEquals(3, unread(me.id));

        // reading the chat: the badge goes and the server holds the read mark
        app.clickText("小美");
        assertEquals(ChatActivity.class, app.settle().getClass());
        app.back();
        // Once read, the row has no count, only the name and the last message.
        assertEquals(List.of("小美", "人呢"), row("小美"));
        assertEquals(0, unread(me.id));
        // Only the one system notification still counts on the tab.
        assertEquals("1", tabCount());

        // deleting the call notifications
        deleteRow("呼叫通知");
        assertFalse(app.texts().contains("呼叫通知"));
        assertTrue(app.texts().contains("系统通知"));
        synchronized (AppDriver.server().state()) {
            // Deleting the call notices session sets a hide time on the server, not a removal.
            assertTrue(me.callNoticeHiddenAt > 0);
        }
    }

    @Test
    public void eachKindOfSessionIsDeletedOnTheServerAndComesBackWithNews() throws Exception {
        // A separate pair of users, so the list holds one session of each kind.
        Store.User him = AppDriver.server().createUser("13800000021", "secret12", "阿强", "MALE", null, 0);
        Store.User she = AppDriver.server().createUser("13800000022", "secret12", "小丽", "FEMALE", null, 3);
        AppDriver.server().befriend(him.id, she.id);
        AppDriver.server().sendChatText(him.id, she.id, "嗨");
        Store.Call call = AppDriver.server().postCall(she.id, "一起看电影", true);
        // A second client signed in as him must reserve the reply before posting it, with an
        // earnest money amount of 0.
        Phone his = Phone.login("13800000021", "secret12", "his-phone");
        his.post("call/reply/reserve", "callId", call.id);
        his.post("call/reply", "callId", call.id, "content", "我来", "earnestMoneyAmount", "0");
        AppDriver.server().invite(him.id, she.id, "ALBUM_UPLOAD");
        synchronized (AppDriver.server().state()) {
            // His earnest balance is set to 10 under the lock before the gift; the gift row then
            // reads a cost of 10.
            him.earnestBalance = 10;
        }
        AppDriver.server().giveGift(him.id, she.id, "g1");
        app.signIn("13800000022", "secret12");
        app.openChatTab();
        assertEquals(List.of("阿强", "1", "嗨"), row("阿强"));
        // A call session is titled by the call's text and shows the reply as its last message,
        // with no count.
        assertEquals(List.of("一起看电影", "我来"), row("一起看电影"));
        assertEquals(List.of("邀请通知", "1", "阿强:邀请你上传照片，上传照片可以大大提升男生喜欢几率。"), row("邀请通知"));
        assertEquals(List.of("礼物通知", "阿强花费10诚意金送你玫瑰"), row("礼物通知"));

        // the cancel button keeps the row
        longPress("阿强");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertTrue(app.texts().contains("阿强"));

        // Every one of the five session kinds is deleted through the same long press and confirm,
        // and each must leave the list.
        for (String title : new String[] {"阿强", "一起看电影", "系统通知", "邀请通知", "礼物通知"}) {
            deleteRow(title);
            assertFalse(title, app.texts().contains(title));
        }
        synchronized (AppDriver.server().state()) {
            // The server holds one chat, so the first value is the chat between these two; each
            // stream now has her hide time set.
            assertTrue(AppDriver.server().state().chats.values().iterator().next().hiddenAt.get(she.id) > 0);
            assertTrue(call.replyHiddenAt.get(she.id) > 0);
            assertTrue(she.sysHiddenAt > 0);
            assertTrue(she.invitationHiddenAt > 0);
            assertTrue(she.giftHiddenAt > 0);
        }

        // something new in a hidden stream brings its session back
        AppDriver.server().sendSystemNotification(she.id, "Text", "新功能上线", null, null);
        deliverPush(she.id);
        assertEquals("新功能上线", row("系统通知").get(2));
        AppDriver.server().sendChatText(him.id, she.id, "还在吗");
        deliverPush(she.id);
        assertEquals("还在吗", row("阿强").get(2));
    }

    /** a reply to her call while her list already holds sessions: the push brings the call's row, which opens the replies */
    @Test
    public void aNewReplyToHerCallGetsARowThatOpensItsReplies() throws Exception {
        // He is created only to sign in from the second client below.
        AppDriver.server().createUser("13800000031", "secret12", "阿强", "MALE", null, 0);
        Store.User she = AppDriver.server().createUser("13800000032", "secret12", "小丽", "FEMALE", null, 3);
        Store.Call call = AppDriver.server().postCall(she.id, "一起看电影", true);
        AppDriver.server().sendSystemNotification(she.id, "Text", "欢迎加入", null, null);
        app.signIn("13800000032", "secret12");
        app.openChatTab();
        assertTrue(app.texts().contains("系统通知"));
        // Before any reply the call has no session in her list.
        assertFalse(app.texts().contains("一起看电影"));

        Phone his = Phone.login("13800000031", "secret12", "his-phone");
        his.post("call/reply/reserve", "callId", call.id);
        his.post("call/reply", "callId", call.id, "content", "我有空", "earnestMoneyAmount", "0");
        // The push makes the open list load again, and the call's row appears with the new reply.
        deliverPush(she.id);
        assertEquals(List.of("一起看电影", "我有空"), row("一起看电影"));
        app.clickText("一起看电影");
        Activity detail = app.settle();
        assertEquals(GoddessCallDetailActivity.class, detail.getClass());
        // The detail screen receives the call's id in the callId extra.
        assertEquals(call.id, detail.getIntent().getStringExtra("callId"));
        // The reply must be reachable on the detail screen.
        app.scrollTo("我有空");
    }

    // ---- job 34: one-to-one chat

    @Test
    public void chatSendsAndReceivesTextAndEmoticonsAndKeepsTheDraft() throws Exception {
        twoFriends();
        AppDriver.server().sendChatText(her.id, me.id, "你好呀");
        app.signIn("13800000011", "secret12");
        app.openChatTab();
        app.clickText("小美");
        app.settle();
        assertTrue(app.texts().containsAll(List.of("小美", "你好呀")));

        // an empty box offers no send button
        assertEquals(View.INVISIBLE, app.view(R.id.send).getVisibility());
        app.type(R.id.edit_box, "晚上好");
        app.click(R.id.send);
        assertTrue(app.texts().contains("晚上好"));
        assertEquals("晚上好", lastMessage().content);
        assertEquals(me.id, lastMessage().from);
        // Sending clears the box.
        assertEquals("", ((EditText) app.view(R.id.edit_box)).getText().toString());

        // emoticons: two taps and the delete cell leave one, sent and shown as its picture
        app.click(R.id.add_emoticon);
        // The emoticon pager's first child is the grid of the first page; idling lets its cells be
        // laid out before they are tapped.
        GridView grid = (GridView) ((ViewGroup) app.view(R.id.pagerview)).getChildAt(0);
        AppDriver.idle();
        app.click(grid.getChildAt(0));
        app.click(grid.getChildAt(1));
        // Cell 20 deletes the last emoticon, so the first cell's emoticon remains, one code point
        // written as a surrogate pair of two chars.
        app.click(grid.getChildAt(20));
        assertEquals("\uD83D\uDE00", ((EditText) app.view(R.id.edit_box)).getText().toString());
        app.click(R.id.send);
        assertEquals("\uD83D\uDE00", lastMessage().content);
        TextView bubble = (TextView) app.withText("\uD83D\uDE00");
        // The two chars of that pair carry exactly one ImageSpan, the emoticon's picture.
        assertEquals(1, ((Spanned) bubble.getText()).getSpans(0, 2, ImageSpan.class).length);

        // her answer arrives through the push
        AppDriver.server().sendChatText(her.id, me.id, "在吗");
        deliverPush(me.id);
        assertTrue(app.texts().contains("在吗"));

        // an unsent text is kept when leaving and back when the chat opens again
        app.back(); // closes the emoticon panel
        app.type(R.id.edit_box, "明天见");
        app.back();
        // The row shows the last message received, not the draft, and has no count because the
        // chat was open.
        assertEquals(List.of("小美", "在吗"), row("小美"));
        app.clickText("小美");
        app.settle();
        assertEquals("明天见", ((EditText) app.view(R.id.edit_box)).getText().toString());
        synchronized (AppDriver.server().state()) {
            // Four messages reached the server: 你好呀, 晚上好, the emoticon and 在吗; the draft 明天见 was
            // never sent.
            assertEquals(4, AppDriver.server().state().chats.values().iterator().next().msgs.size());
        }
    }

    @Test
    public void imagesAndVoicesAreSentDownloadedAndPlayedOnSpeakerOrEarpiece() throws Exception {
        twoFriends();
        AppDriver.server().sendChatText(her.id, me.id, "你好呀");
        // A proximity sensor with a maximum range of 5 is added, so a reading of 0 later counts as
        // the phone held to the ear.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        shadowOf(sensors).addSensor(proximity);
        app.signIn("13800000011", "secret12");
        app.openChatTab();
        app.clickText("小美");
        Activity chat = app.settle();

        // an image from the gallery, looked at, then sent
        PhoneApps.installPhotoApps();
        app.click(R.id.add);
        app.clickText("相册");
        PhoneApps.answerPhotoRequest(chat);
        // next hands back the activity the chat started; pressing send there and returning its
        // result delivers the image to the chat.
        Activity preview = app.next();
        assertEquals(ChatSelectImageActivity.class, preview.getClass());
        app.click(R.id.send);
        app.returnResult(preview);
        AppDriver.waitFor("the image sent", () -> lastMessage().kind.equals("Image"));
        // The server stores the image at a width of 240 pixels.
        assertEquals(240, imageWidth(lastMessage().file));
        app.back(); // closes the attachment panel

        // a voice recorded on the microphone, pitched by SoundTouch, encoded to AMR and uploaded
        app.click(R.id.add_voice);
        assertTrue(app.texts().contains("按住 说话"));
        // Holds the voice button for 2000 ms without sliding, long enough to be sent.
        record(2000, 0);
        AppDriver.waitFor("the voice sent", () -> lastMessage().kind.equals("Voice"));
        Store.Msg sent = lastMessage();
        // The duration is kept in milliseconds: 2000 on the server, shown as 2″.
        assertEquals(2000, sent.duration);
        byte[] amr = AppDriver.server().file(sent.file);
        // The first six bytes, read as ISO-8859-1, must be the AMR file header.
        assertEquals("#!AMR\n", new String(amr, 0, 6, StandardCharsets.ISO_8859_1));
        // More than 6 + 32 * 40 = 1286 bytes proves that audio, not just a header, was encoded.
        assertTrue("AMR of " + amr.length + " bytes", amr.length > 6 + 32 * 40);
        assertTrue(app.texts().contains("2\u2033"));

        // her voice arrives, is downloaded and played through the speaker
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every data source reports 3000 ms, and each player created is collected so the newest
        // one can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Her voice reuses the AMR bytes he sent, 3000 ms long, so its bubble reads 3″.
        AppDriver.server().sendChatVoice(her.id, me.id, amr, 3000);
        deliverPush(me.id);
        app.click(app.withText("3\u2033"));
        AppDriver.waitFor("playing", () -> !players.isEmpty() && players.get(players.size() - 1).isReallyPlaying());
        File played = null;
        // Finds the file in the voice folder whose data source is the one the newest player was
        // given; a later match overwrites an earlier one.
        for (File f : new File(VoicePaths.getVoiceDir()).listFiles()) {
            if (DataSource.toDataSource(f.getPath()).equals(players.get(players.size() - 1).getDataSource())) {
                played = f;
            }
        }
        assertNotNull("the player plays a file of the voice folder", played);
        // The downloaded file must hold exactly the bytes that were sent.
        assertArrayEquals(amr, Files.readAllBytes(played.toPath()));
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audio.isSpeakerphoneOn());

        // the phone at the ear: the earpiece
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {0f}).build());
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());

        // the voice's menu: the earpiece as the user's choice, said on screen
        longPress("3\u2033");
        ShadowAlertDialog menu = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The first item of the voice's menu offers the earpiece; choosing it shows a message and
        // stores the choice.
        assertEquals("使用听筒模式", menu.getItems()[0].toString());
        menu.clickOnItem(0);
        AppDriver.idle();
        assertTrue(app.texts().contains("已切换为听筒播放"));
        assertFalse(com.qualeto.android.goddess.model.AppModelManager.getInstance().getServiceDao().isVoiceSpeakerOn());
    }

    @Test
    public void aVoiceTooShortOrSlidAwayIsNotSent() throws Exception {
        twoFriends();
        AppDriver.server().sendChatText(her.id, me.id, "你好呀");
        app.signIn("13800000011", "secret12");
        app.openChatTab();
        app.clickText("小美");
        app.settle();
        app.click(R.id.add_voice);
        // 500 ms is too short to send; 1500 ms ended by a slide of 300 pixels upward cancels, and
        // the button's label comes back.
        record(500, 0);
        assertTrue(app.texts().contains("说话时间太短"));
        record(1500, -300);
        assertTrue(app.texts().contains("按住 说话"));
        // Several idles give any send that was started time to reach the server before the check.
        for (int i = 0; i < 4; i++) {
            AppDriver.idle();
        }
        // The last message on the server is still the text, so neither voice was sent.
        assertEquals("Text", lastMessage().kind);
    }

    @Test
    public void olderMessagesPageInWhenTheListIsScrolledToTheTop() {
        twoFriends();
        // 25 messages from her; the chat first shows 10 of them, headers aside.
        for (int k = 1; k <= 25; k++) {
            AppDriver.server().sendChatText(her.id, me.id, "第" + k + "条");
        }
        app.signIn("13800000011", "secret12");
        app.openChatTab();
        assertEquals(List.of("小美", "25", "第25条"), row("小美"));
        app.clickText("小美");
        app.settle();
        ListView list = app.view(R.id.list_view);
        assertEquals(10, list.getCount() - list.getHeaderViewsCount());
        list.setSelection(0);
        AppDriver.idle();
        // the list reports the end of the user's scroll at its top
        ((AbsListView.OnScrollListener) app.top()).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Polls until all 25 messages are in the list.
        AppDriver.waitFor("history", () -> list.getCount() - list.getHeaderViewsCount() == 25);
        assertTrue(app.texts().contains("第15条"));
        // Opening the chat read every message, including those paged in.
        assertEquals(0, unread(me.id));
    }

    @Test
    public void aMessageTheServerRefusesShowsItsReasonAndIsSentAgainByATap() throws Exception {
        twoFriends();
        AppDriver.server().sendChatText(her.id, me.id, "你好呀");
        app.signIn("13800000011", "secret12");
        app.openChatTab();
        app.clickText("小美");
        app.settle();
        synchronized (AppDriver.server().state()) {
            // The entry is written with her id before mine; while it is present the server refuses
            // my message with a reason.
            AppDriver.server().state().blocks.add(her.id + "|" + me.id);
        }
        app.type(R.id.edit_box, "为什么不理我");
        app.click(R.id.send);
        assertEquals("暂时不能和对方聊天", AppDriver.toast());
        // The refused message was not stored, so the newest one on the server is still hers.
        assertEquals("你好呀", lastMessage().content);
        View failed = failedIcon();
        assertEquals(View.VISIBLE, failed.getVisibility());

        synchronized (AppDriver.server().state()) {
            AppDriver.server().state().blocks.clear();
        }
        // With the block cleared, a tap on the failed icon sends the same text again and hides the
        // icon.
        app.click(failed);
        AppDriver.waitFor("sent again", () -> "为什么不理我".equals(lastMessage().content));
        assertEquals(View.GONE, failedIcon().getVisibility());
    }

    // ---- job 35: system notifications

    @Test
    public void systemNotificationsShowNewAndOlderOnesOpenTheirLinksAndClear() throws Exception {
        twoFriends();
        Store.Call call = AppDriver.server().postCall(her.id, "一起看电影", true);
        // 21 text notices plus a call and an activity notice make 23; the row's 24 also counts the
        // welcome notice the list later shows.
        for (int k = 1; k <= 21; k++) {
            AppDriver.server().sendSystemNotification(me.id, "Text", "通知" + k, null, null);
        }
        AppDriver.server().sendSystemNotification(me.id, "Call", "有新的呼叫", call.id, null);
        AppDriver.server().sendSystemNotification(me.id, "Activity", "新活动上线", null, "activity");
        app.signIn("13800000011", "secret12");
        app.openChatTab();
        assertEquals(List.of("系统通知", "24", "新活动上线"), row("系统通知"));
        app.clickText("系统通知");
        assertEquals(SysNotificationActivity.class, app.settle().getClass());
        assertTrue(app.texts().containsAll(List.of("新活动上线", "有新的呼叫", "通知21")));

        // a new one comes while the screen is open
        AppDriver.server().sendSystemNotification(me.id, "Verification", "请完成真人认证", null, null);
        deliverPush(me.id);
        // The push alone does not refresh the open screen; a pull-down puts the new notice at the
        // top.
        app.pullDown(app.view(R.id.notification_list));
        assertEquals("请完成真人认证", app.texts().get(0));

        // the older ones page in from the server with a tap on the list's end
        ListView list = app.view(R.id.notification_list);
        assertFalse(titles(list).contains("通知1"));
        // Selecting each row in turn with 20 ms idles moves through the list like a finger's
        // scroll, reaching its end.
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i); // a finger's scroll, row by row
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // a page the server refuses ends its load, and a refresh offers the older ones again
        AppDriver.server().failNext("history-system-notifications", "");
        app.clickText("查看更多");
        assertFalse(app.texts().contains("正在加载…"));
        // A pull-down refreshes, and 查看更多 is tapped again after scrolling to it, now with success.
        app.pullDown(list);
        app.scrollTo(list, "查看更多");
        app.clickText("查看更多");
        assertTrue(titles(list).containsAll(List.of("通知1", "欢迎加入！看看最新的活动吧")));
        // 25 titles: 21 text, the call, the activity, the verification and the welcome notice.
        assertEquals(25, titles(list).size());

        // each opens what it links to
        list.setSelection(0);
        AppDriver.idle();
        // Each linked kind starts its screen, with the activity link or the call id among its
        // extras; a verification notice needs no value.
        assertOpens("新活动上线", WebViewActivity.class, "activity");
        assertOpens("有新的呼叫", GoddessCallDetailActivity.class, call.id);
        assertOpens("请完成真人认证", CertificationActivity.class, null);
        list.setSelection(3);
        AppDriver.idle();
        app.clickText("通知21");
        // A plain text notice starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // leaving reads them all
        app.back();
        // Leaving the screen reads them all, so the row shows no count.
        assertEquals(List.of("系统通知", "请完成真人认证"), row("系统通知"));

        // clear all
        app.clickText("系统通知");
        app.settle();
        app.clickText("清空");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertTrue(app.texts().contains("暂无系统通知"));
        synchronized (AppDriver.server().state()) {
            assertTrue(AppDriver.server().state().notices.stream().noneMatch(n -> n.userId.equals(me.id)));
        }
    }

    // ---- helpers

    /** the unread count on the chat tab, or null when none shows */
    private String tabCount() {
        // Reads the tab_count view inside the tabhost's last child and returns its text only while
        // it is visible.
        ViewGroup host = app.top().findViewById(android.R.id.tabhost);
        TextView count = host.getChildAt(host.getChildCount() - 1).findViewById(R.id.tab_count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
    }

    /** the visible texts of the list row showing this text, without its time, once the list is drawn anew */
    private List<String> row(String text) {
        // Idles first so the list is redrawn; the first text of the row, its time, is dropped.
        AppDriver.idle();
        List<String> out = AppDriver.texts(AppDriver.rowOf(app.withText(text)));
        out.remove(0);
        return out;
    }

    private void longPress(String text) {
        // Climbs from the view with the text to its first long-clickable ancestor, the row, and
        // long-presses that.
        View v = app.withText(text);
        while (!v.isLongClickable()) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        AppDriver.idle();
    }

    /** a long press on the session row and 确定 in the dialog that asks */
    private void deleteRow(String text) {
        // The dialog must ask 确认删除？ before its positive button confirms the delete.
        longPress(text);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认删除？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /** the newest message of the chat between 阿明 and 小美 on the server */
    private Store.Msg lastMessage() {
        // Assumes the server holds one chat, as each of these tests creates, and returns its
        // newest message.
        synchronized (AppDriver.server().state()) {
            List<Store.Msg> msgs = AppDriver.server().state().chats.values().iterator().next().msgs;
            return msgs.get(msgs.size() - 1);
        }
    }

    /**
     * The unread count the server keeps for this user in its one chat.
     */
    private long unread(String userId) {
        synchronized (AppDriver.server().state()) {
            return AppDriver.server().state().chats.values().iterator().next().unread(userId);
        }
    }

    /**
     * Decodes the stored file with ImageIO to read its pixel width.
     */
    private static int imageWidth(String name) throws Exception {
        return javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(AppDriver.server().file(name))).getWidth();
    }

    /** the failed-to-send icon of the newest message on screen */
    private View failedIcon() {
        // Selects the newest row so it is laid out, then takes the last child drawn, which is that
        // row.
        ListView list = app.view(R.id.list_view);
        list.setSelection(list.getCount() - 1);
        AppDriver.idle();
        View row = list.getChildAt(list.getChildCount() - 1);
        View failed = row.findViewById(R.id.failedView);
        assertNotNull("no failed icon in " + row, failed);
        return failed;
    }

    /**
     * Holds the voice button for ms (the clock and a microphone that hears a 440 Hz tone and some noise), moving
     * the finger up by dy pixels before letting go.
     */
    private void record(long ms, float dy) throws Exception {
        // phase sits in an array so the anonymous source can advance it across reads; the seed of
        // 1 makes the noise the same on every run.
        double[] phase = {0};
        java.util.Random noise = new java.util.Random(1);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // At 8000 samples a second, size samples take size / 8 ms: 1600 samples take
                    // 200 ms, so reads keep pace with real time.
                    Thread.sleep(size / 8); // 8000 samples a second
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                for (int k = 0; k < size; k++) {
                    // A sine of amplitude 8000 with Gaussian noise of 300 stays inside the range
                    // of a short.
                    data[offset + k] = (short) (8000 * Math.sin(phase[0]) + noise.nextGaussian() * 300);
                    // Each sample advances the phase by 2π · 440 / 8000, a 440 Hz tone at 8000
                    // samples a second.
                    phase[0] += 2 * Math.PI * 440 / 8000;
                }
                return size;
            }
        });
        View button = app.view(R.id.voice_button);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Each 250 ms step advances both the main looper and real time: 2000 ms takes 8 steps and
        // 500 ms takes 2.
        for (long passed = 0; passed < ms; passed += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(250);
        }
        t = SystemClock.uptimeMillis();
        // A move is sent only for a slide; the release is always sent at 10 + dy.
        if (dy != 0) {
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        }
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
        AppDriver.idle();
    }

    /** the titles of the notifications the list holds */
    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        // Walks the adapter rather than the visible rows and keeps only SysNotification items,
        // skipping any other rows the adapter holds.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.qualeto.android.goddess.model.entity.SysNotification) {
                out.add(((com.qualeto.android.goddess.model.entity.SysNotification) item).getTitle());
            }
        }
        return out;
    }

    /** a tap on the notification starts the screen it links to, with the link's value */
    private void assertOpens(String text, Class<?> screen, String value) {
        app.clickText(text);
        // Takes the next activity the application was asked to start; null means the tap started
        // none.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(text + " opened nothing", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        if (value != null) {
            // The value counts as found when it occurs in the string form of any extra, whatever
            // its key.
            assertTrue(started.getExtras().toString(), started.getExtras().keySet().stream()
                    .anyMatch(k -> String.valueOf(started.getExtras().get(k)).contains(value)));
        }
    }
}
