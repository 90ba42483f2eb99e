package com.qualeto.android.goddess;

import static com.qualeto.android.goddess.AppDriver.clickIn;
import static com.qualeto.android.goddess.AppDriver.confirm;
import static com.qualeto.android.goddess.AppDriver.server;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.ui.activity.ChatActivity;
import com.qualeto.android.goddess.ui.activity.GoddessCallDetailActivity;
import com.qualeto.android.goddess.ui.activity.GoddessCallEventActivity;
import com.qualeto.android.goddess.ui.activity.MyProfileActivity;
import com.qualeto.android.goddess.ui.activity.PostCallActivity;
import com.qualeto.android.goddess.ui.activity.PostVoiceCallActivity;
import com.qualeto.android.goddess.ui.activity.UserCallsActivity;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.ui.activity.position.MyPositionActivity;
import com.qualeto.android.goddess.ui.widget.CallTempleDialog;
import com.qualeto.android.goddess.ui.widget.goddess.GoddessCardView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.Store;

/** Female home: post a call, watch its events, accept a reply, candidates, active users, call lists. */
public class FemaleHomeJobsTest extends AppTestBase {

    private static final String PWD = "secret12";
    private static final String HER = "13900000001";

    // ---- jobs

    /** 16: a photo from the album, the templates of the first post, and the event screen after sending. */
    @Test
    public void postAPhotoCallFromTheAlbum() throws Exception {
        Store.User her = goddess(3, 2);
        app.signIn(HER, PWD);

        app.click(R.id.call);
        clickIn(ShadowDialog.getLatestDialog(), "相册");
        PhoneApps.answerPhotoRequest(app.top());
        assertEquals(PostCallActivity.class, app.next().getClass());
        // first post: the templates come, and one is used
        useATemplate();
        assertTrue(app.texts().contains("今晚有人一起看电影吗？"));
        app.clickText("发送");

        assertEquals(GoddessCallEventActivity.class, app.settle().getClass());
        Store.Call call = onlyCall(her);
        assertEquals("今晚有人一起看电影吗？", call.content);
        assertNotNull(call.image);
        byte[] image = server().file(call.image);
        assertEquals(0xFF, image[0] & 0xFF); // a JPEG the app compressed
        assertEquals(0xD8, image[1] & 0xFF);
        assertNull(call.voice);
        assertNull(call.lat);
        assertFalse(AppModelManager.getInstance().getServiceDao().isFirstCall());
        // the spinning picture's thread ends with the screen
        long spinning = drawThreads();
        app.back();
        AppDriver.waitFor("the spinner's thread to end", () -> drawThreads() < spinning);
    }

    /** 17: the events of her new call (views, a reservation, a reply) page in as the pushes come. */
    @Test
    public void watchTheCallEventsPageIn() throws Exception {
        Store.User her = goddess(3, 2);
        Store.User a = server().createUser("13900000012", PWD, "阿明", "MALE", null, 0);
        Store.User b = server().createUser("13900000013", PWD, "阿强", "MALE", null, 0);
        services.online(app, her, PWD);
        postFromAlbum();
        assertEquals(GoddessCallEventActivity.class, app.top().getClass());
        String callId = onlyCall(her).id;

        server().actAs(a.id, "call/detail", "callId", callId);
        waitForPush("the first event", () -> app.texts().contains("1/1"));
        assertTrue(app.texts().toString().contains("阿明 查看了你的呼叫"));

        a.earnestBalance = 50;
        server().actAs(b.id, "call/detail", "callId", callId);
        server().actAs(a.id, "call/reply/reserve", "callId", callId);
        server().actAs(a.id, "call/reply", "callId", callId, "content", "我来了", "earnestMoneyAmount", "10");
        waitForPush("four events", () -> app.texts().contains("4/4"));
        assertTrue(app.texts().toString().contains("阿明 回应了你的呼叫"));
        synchronized (server().state()) {
            assertEquals(4, server().state().events.stream().filter(e -> e.callId.equals(callId)).count());
        }
    }

    /** 18: from her calls to the call's replies; accepting one opens the chat with him; then she deletes the call. */
    @Test
    public void acceptAReplyThenDeleteTheCall() {
        Store.User her = goddess(3, 0);
        Store.User a = server().createUser("13900000012", PWD, "阿明", "MALE", null, 0);
        Store.Call call = server().postCall(her.id, "一起看电影", true);
        reply(a, call, "我请你", 20);

        app.signIn(HER, PWD);
        app.click(R.id.tab_avatar);
        app.settle();
        app.click(R.id.call);
        app.settle();
        app.clickText("一起看电影");
        assertEquals(GoddessCallDetailActivity.class, app.settle().getClass());
        app.scrollTo("我请你");
        assertTrue(app.texts().contains("20诚意金"));
        AppDriver.server().failNext("call/reply/accept", "接受失败");
        app.clickText("接受对话");
        assertEquals("接受失败", AppDriver.toast());
        assertEquals(GoddessCallDetailActivity.class, app.settle().getClass());
        app.clickText("接受对话");

        assertEquals(ChatActivity.class, app.settle().getClass());
        assertTrue(app.texts().contains("阿明"));
        assertTrue(app.texts().contains("我请你"));
        synchronized (server().state()) {
            assertTrue(server().state().replies.get(0).accepted);
            assertEquals(20, her.earnestBalance);
            assertTrue(server().state().chats.values().stream().anyMatch(c -> c.other(her.id).equals(a.id)));
        }

        app.back();
        app.idle();
        assertTrue(app.texts().contains("已接受"));
        app.clickMenu("删除");
        confirm();
        assertEquals("删除成功", AppDriver.toast());
        assertEquals(UserCallsActivity.class, app.returned().getClass());
        assertTrue(app.texts().contains("暂无呼叫"));
        synchronized (server().state()) {
            assertTrue(call.deleted);
        }
    }

    /** 19: the men on her current call show as cards around the call button, and a newcomer joins them. */
    @Test
    public void candidatesWaitingOnTheCurrentCall() {
        Store.User her = goddess(3, 0);
        Store.User a = server().createUser("13900000012", PWD, "阿明", "MALE", null, 0);
        Store.User b = server().createUser("13900000013", PWD, "阿强", "MALE", null, 0);
        Store.User c = server().createUser("13900000014", PWD, "阿伟", "MALE", null, 0);
        Store.Call call = server().postCall(her.id, "一起看电影", true);
        server().actAs(a.id, "call/detail", "callId", call.id);
        server().actAs(b.id, "call/reply/reserve", "callId", call.id);

        services.online(app, her, PWD);
        AppDriver.waitFor("two cards", () -> cards().containsAll(List.of(a.id + ":查看了呼叫", b.id + ":抢到回应机会")));
        // reserving liked her: the header counts the men who like her, as the server does
        assertTrue(app.texts().contains("1 男生喜欢你 随时等你呼叫"));

        server().actAs(c.id, "call/reply/reserve", "callId", call.id);
        waitForPush("the newcomer's card", () -> cards().contains(c.id + ":抢到回应机会"));
        assertTrue(app.texts().contains("2 男生喜欢你 随时等你呼叫"));
        assertEquals(3, cards().size());
    }

    /** 20: the second page lists the active users; the filter keeps the men of one city. */
    @Test
    public void browseActiveUsersWithTheFilter() {
        goddess(3, 0);
        Store.User a = server().createUser("13900000012", PWD, "阿明", "MALE", null, 0);
        Store.User b = server().createUser("13900000013", PWD, "小红", "FEMALE", null, 0);
        Store.User c = server().createUser("13900000014", PWD, "老王", "MALE", "310100", 0);
        Store.User d = server().createUser("13900000015", PWD, "小丽", "FEMALE", "310100", 0);
        app.signIn(HER, PWD);
        assertFalse(app.texts().contains("筛选"));

        swipeToPage(1);
        assertEquals(new TreeSet<>(List.of(a.id, b.id, c.id, d.id)), shownUsers());
        app.clickText("筛选");
        app.next();
        app.click(R.id.male_filter_view);
        app.click(R.id.select_city_view);
        Activity cities = app.next();
        app.clickItem("上海");
        app.returnResult(cities);
        assertTrue(app.texts().contains("上海"));
        app.clickText("确认");
        app.returned();
        AppDriver.waitFor("the men of Shanghai", () -> shownUsers().equals(new TreeSet<>(List.of(c.id))));
        assertEquals("MALE", AppModelManager.getInstance().getServiceDao().getSelectedGender().name());
        assertEquals("310100", AppModelManager.getInstance().getServiceDao().getSelectedHotCity().getId());
    }

    /** 21: her own calls from the personal center, and another goddess's calls from that one's profile. */
    @Test
    public void myCallsAndAUsersCalls() {
        Store.User her = goddess(3, 0);
        Store.User other = server().createUser("13900000013", PWD, "小红", "FEMALE", null, 0);
        server().postCall(her.id, "一起看电影", true);
        server().postCall(her.id, "周末爬山", true);
        server().postCall(other.id, "喝咖啡吗", true);
        server().actAs(other.id, "call/delete", "callId", server().postCall(other.id, "已删除的呼叫", true).id);

        app.signIn(HER, PWD);
        app.click(R.id.tab_avatar);
        app.settle();
        assertTrue(app.texts().contains("我的呼叫（2）"));
        app.click(R.id.call);
        app.settle();
        assertTrue(app.texts().contains("我的呼叫"));
        assertTrue(app.texts().contains("周末爬山")); // the newest first
        app.scrollTo("一起看电影");
        assertFalse(app.texts().contains("喝咖啡吗"));

        app.back();
        app.back();
        swipeToPage(1);
        app.click(card(other.id));
        assertEquals(UserDetailActivity.class, app.next().getClass());
        app.click(R.id.recent_call);
        assertEquals(UserCallsActivity.class, app.next().getClass());
        assertTrue(app.texts().contains("她的呼叫"));
        assertTrue(app.texts().contains("喝咖啡吗"));
        assertFalse(app.texts().contains("已删除的呼叫"));
        assertFalse(app.texts().contains("一起看电影"));
    }

    // ---- rules and branches

    /** The call button asks for enough likes first, then enough album photos, whose dialog leads to her profile. */
    @Test
    public void postingNeedsLikesThenAlbumPhotos() {
        Store.User her = goddess(1, 1);
        app.signIn(HER, PWD);

        app.click(R.id.call);
        AlertDialog likes = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("至少需要2个男生喜欢你才能发呼叫，现在去完善资料吗？", shadowOf(likes).getMessage().toString());
        likes.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // a second man likes her; the home screen learns it with the candidates
        server().like(server().createUser("13900000019", PWD, "阿伟", "MALE", null, 0).id, her.id);
        AppDriver.waitFor("2 likes", () -> app.texts().contains("2 男生喜欢你 随时等你呼叫"));
        app.click(R.id.call);
        AlertDialog album = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("相册中至少需要3张照片才能发呼叫，现在去上传吗？", shadowOf(album).getMessage().toString());
        album.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MyProfileActivity.class, app.next().getClass());
        synchronized (server().state()) {
            assertTrue(server().state().calls.isEmpty());
        }
    }

    /**
     * The camera: an album pick the gallery can't resolve only says so; a photo from the camera, a
     * refused post shows the server's word and stays; a later post has no templates.
     */
    @Test
    public void cameraPostsAfterFailedPicksAndARefusal() throws Exception {
        Store.User her = goddess(3, 2);
        app.signIn(HER, PWD);

        app.click(R.id.call);
        clickIn(ShadowDialog.getLatestDialog(), "相册");
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(app.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/404")));
        AppDriver.idle();
        assertEquals("获取图片失败", AppDriver.toast());

        app.click(R.id.call);
        clickIn(ShadowDialog.getLatestDialog(), "拍照");
        PhoneApps.answerPhotoRequest(app.top());
        assertEquals(PostCallActivity.class, app.next().getClass());
        // the templates of a first post, not wanted; the picture's loading dialog may open over them
        AppDriver.waitFor("the templates", () -> templates() != null);
        templates().findViewById(R.id.close).performClick();
        AppDriver.idle();
        assertFalse(app.withText("发送").isEnabled());
        app.type(R.id.content, "  ");
        assertFalse(app.withText("发送").isEnabled());
        app.type(R.id.content, "来喝一杯");
        server().failNext("call", "系统繁忙，请稍后再试");
        app.clickText("发送");
        assertEquals("系统繁忙，请稍后再试", AppDriver.toast());
        assertEquals(PostCallActivity.class, app.top().getClass());
        assertTrue(AppModelManager.getInstance().getServiceDao().isFirstCall());

        app.clickText("发送");
        assertEquals(GoddessCallEventActivity.class, app.settle().getClass());
        assertEquals("来喝一杯", onlyCall(her).content);

        // the second post: no templates any more
        app.back();
        app.click(R.id.call);
        clickIn(ShadowDialog.getLatestDialog(), "相册");
        PhoneApps.answerPhotoRequest(app.top());
        app.next();
        AppDriver.waitFor("the picture", () -> app.<ImageView>view(R.id.bg_image).getDrawable() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(app.texts().contains("今晚有人一起看电影吗？"));
    }

    /** The map: without a fix it says so and offers a retry; with one, "next" posts the map with her position. */
    @Test
    public void postAMapCallWithHerPosition() {
        Store.User her = goddess(3, 2);
        app.signIn(HER, PWD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        app.click(R.id.call);
        clickIn(ShadowDialog.getLatestDialog(), "位置");
        Activity map = app.next();
        assertEquals(MyPositionActivity.class, map.getClass());
        assertTrue(app.texts().contains("定位失败，请检查定位权限后重试"));
        assertFalse(app.texts().contains("下一步"));

        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        app.clickText("重新定位");
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setAccuracy(30);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
        AppDriver.idle();
        app.clickText("下一步");
        AppDriver.idle();
        app.returnResult(map);
        assertEquals(PostCallActivity.class, app.next().getClass());
        useATemplate();
        app.clickText("发送");

        assertEquals(GoddessCallEventActivity.class, app.settle().getClass());
        Store.Call call = onlyCall(her);
        // the map's GCJ-02 position is sent as WGS-84
        assertEquals(39.9073, call.lat, 0.0005);
        assertEquals(116.3913, call.lon, 0.0005);
        assertNotNull(server().file(call.image));
    }

    /**
     * The voice call: a press under a second or one slid up to cancel records nothing; a real one
     * (microphone → SoundTouch → AMR) can be sent with a photo from the album, which can be removed
     * and picked again first.
     */
    @Test
    public void postAVoiceCallWithAPhoto() throws Exception {
        Store.User her = goddess(3, 2);
        app.signIn(HER, PWD);
        app.click(R.id.call);
        clickIn(ShadowDialog.getLatestDialog(), "语音");
        assertEquals(PostVoiceCallActivity.class, app.next().getClass());
        assertTrue(app.texts().contains("按住 录音"));
        assertFalse(app.withText("发起").isEnabled());
        ShadowAudioRecord.setSource(new Microphone());
        View button = app.view(R.id.record_button);

        press(button, 500, false);
        assertTrue(app.texts().contains("说话时间太短"));
        AppDriver.waitFor("back to the start", () -> app.texts().contains("按住 录音"));
        press(button, 2000, true);
        AppDriver.waitFor("back to the start after cancel", () -> app.texts().contains("按住 录音"));
        assertFalse(app.withText("发起").isEnabled());

        press(button, 2500, false);
        await("the recording", () -> app.texts().contains("点击播放3″"));
        assertTrue(app.withText("发起").isEnabled());
        // played to its end, it can be played again
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2500, 0));
        app.click(R.id.play_button);
        assertTrue(app.texts().contains("点击停止3″"));
        await("the end of the playback", () -> app.texts().contains("点击播放3″"));
        app.click(R.id.pick_image);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // 从相册选择
        PhoneApps.answerPhotoRequest(app.top());
        // the photo she picked can be looked at, replaced or removed; she removes it and picks another
        app.click(R.id.image);
        assertArrayEquals(new CharSequence[] {"查看大图", "更换图片", "移除"}, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getItems());
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals(View.INVISIBLE, app.view(R.id.image).getVisibility());
        app.click(R.id.pick_image);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        PhoneApps.answerPhotoRequest(app.top());
        assertEquals(View.VISIBLE, app.view(R.id.image).getVisibility());
        app.clickText("发起");

        assertEquals(GoddessCallEventActivity.class, app.settle().getClass());
        Store.Call call = onlyCall(her);
        assertEquals(2500, call.voiceDuration);
        byte[] voice = server().file(call.voice);
        assertArrayEquals("#!AMR\n".getBytes(StandardCharsets.US_ASCII), Arrays.copyOf(voice, 6));
        // AMR-NB at 12.2 kbit/s: 32-byte frames of 20 ms, for the second or more the microphone gave
        assertEquals(0, (voice.length - 6) % 32);
        assertTrue(voice.length + " bytes", voice.length - 6 >= 32 * 50);
        assertNotNull(server().file(call.image));
    }

    /** Both lists page in: the footer loads the next page from where the last one ended, and goes when nothing is left. */
    @Test
    public void activeUsersAndCallsPageIn() {
        Store.User her = goddess(3, 0);
        List<String> men = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            men.add(server().createUser(String.valueOf(13900000200L + i), PWD, "男" + i, "MALE", null, 0).id);
        }
        for (int i = 1; i <= 25; i++) {
            server().postCall(her.id, "呼叫 " + i, true);
        }
        app.signIn(HER, PWD);

        swipeToPage(1);
        TreeSet<String> seen = scrollThroughUsers();
        assertEquals(20, seen.size());
        app.clickText("查看更多");
        seen.addAll(scrollThroughUsers());
        assertEquals(new TreeSet<>(men), seen);
        assertFalse(app.texts().contains("查看更多"));

        app.click(R.id.tab_avatar);
        app.settle();
        app.click(R.id.call);
        app.settle();
        assertTrue(app.screen(), app.texts().contains("呼叫 25"));
        flingToEnd(R.id.list);
        assertTrue(app.texts().contains("呼叫 6"));
        app.clickText("查看更多");
        flingToEnd(R.id.list);
        assertTrue(app.texts().contains("呼叫 1"));
        synchronized (server().state()) {
            assertEquals(25, server().state().calls.size());
        }
    }

    /** a fling to the bottom of the list: its last row at the top, the footer under it */
    private void flingToEnd(int listId) {
        ListView list = app.view(listId);
        list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
        AppDriver.idle();
    }

    /** scrolls the active-user list from top to bottom, row by row, and gathers the users shown */
    private TreeSet<String> scrollThroughUsers() {
        ListView list = (ListView) app.top().findViewById(R.id.listView);
        TreeSet<String> seen = new TreeSet<>();
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            AppDriver.idle();
            seen.addAll(shownUsers());
        }
        return seen;
    }

    // ---- helpers

    /** the phone has a gallery and a camera app */
    @Before
    public void phoneApps() {
        PhoneApps.installPhotoApps();
    }

    /** her, with a complete profile, this many album photos and this many men who like her */
    private static Store.User goddess(int albumPhotos, int likes) {
        Store.User her = server().createUser(HER, PWD, "小美", "FEMALE", null, albumPhotos);
        for (int i = 0; i < likes; i++) {
            server().like(server().createUser("1390000010" + i, PWD, "男生" + i, "MALE", null, 0).id, her.id);
        }
        return her;
    }

    private static Store.Call onlyCall(Store.User u) {
        synchronized (server().state()) {
            List<Store.Call> calls = new ArrayList<>();
            for (Store.Call c : server().state().calls.values()) {
                if (c.userId.equals(u.id) && !c.deleted) {
                    calls.add(c);
                }
            }
            assertEquals(1, calls.size());
            return calls.get(0);
        }
    }

    /** a man opens the call, takes a reply place and replies with earnest money, as his app would */
    private static void reply(Store.User man, Store.Call call, String content, int earnest) {
        synchronized (server().state()) {
            man.earnestBalance += earnest;
        }
        server().actAs(man.id, "call/detail", "callId", call.id);
        server().actAs(man.id, "call/reply/reserve", "callId", call.id);
        server().actAs(man.id, "call/reply", "callId", call.id, "content", content, "earnestMoneyAmount", String.valueOf(earnest));
    }

    /** from the home tab: the call button, the album, a picture, a template, send */
    private void postFromAlbum() throws Exception {
        app.click(R.id.call);
        clickIn(ShadowDialog.getLatestDialog(), "相册");
        PhoneApps.answerPhotoRequest(app.top());
        app.next();
        useATemplate();
        app.clickText("发送");
        app.settle();
    }

    /** as she would: the picture loads (its loading dialog may open over the templates), then a template is used */
    private void useATemplate() {
        AppDriver.waitFor("the picture", () -> app.<ImageView>view(R.id.bg_image).getDrawable() != null);
        AppDriver.waitFor("the templates", () -> templates() != null);
        clickIn(templates(), "使用此模板");
    }

    private static Dialog templates() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CallTempleDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private void await(String what, java.util.function.BooleanSupplier condition) {
        try {
            AppDriver.waitFor(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; on screen: " + app.screen() + "; toast " + AppDriver.toast());
        }
    }

    private void swipeToPage(int page) {
        ViewPager pager = app.view(R.id.view_pager);
        pager.setCurrentItem(page, true);
        AppDriver.idle();
        AppDriver.idle();
    }

    /** threads drawing a RotateSurfaceView */
    private static long drawThreads() {
        return Thread.getAllStackTraces().values().stream()
                .filter(trace -> java.util.Arrays.stream(trace).anyMatch(f -> f.getClassName().endsWith("RotateDrawTask"))).count();
    }

    // ---- the microphone

    /** a voice at the microphone: two tones under a syllable-like envelope and a little noise, 8 kHz, in real time */
    private static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        private final Random noise = new Random(7);
        private long n;

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            for (int i = 0; i < size; i++, n++) {
                double env = 0.5 + 0.5 * Math.sin(2 * Math.PI * 3 * n / 8000.0);
                data[offset + i] = (short) (6000 * env * Math.sin(2 * Math.PI * 220 * n / 8000.0)
                        + 2000 * env * Math.sin(2 * Math.PI * 530 * n / 8000.0) + noise.nextGaussian() * 300);
            }
            try {
                Thread.sleep(size / 8);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return size;
        }
    }

    /** a finger holds the record button this long (ms), sliding up off it before letting go when cancel */
    private static void press(View button, long ms, boolean cancel) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (long held = 0; held < ms; held += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100); // the microphone speaks in real time
        }
        t = SystemClock.uptimeMillis();
        if (cancel) {
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, -400, 0));
        }
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, cancel ? -400 : 10, 0));
        AppDriver.idle();
    }

    // ---- what the home screen shows

    /** the candidate cards now on screen, as "userId:status" (the man is known by his avatar) */
    private List<String> cards() {
        List<String> out = new ArrayList<>();
        collectCards(app.top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collectCards(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof com.qualeto.android.goddess.ui.widget.goddess.CandidateCardView) {
            if (((SimpleDraweeView) v.findViewById(R.id.avatar)).getController() == null) {
                return; // a card no man was put on yet
            }
            Matcher m = AVATAR.matcher(String.valueOf(((SimpleDraweeView) v.findViewById(R.id.avatar)).getController().getUri()));
            out.add((m.find() ? m.group(1) : "?") + ":" + ((android.widget.TextView) v.findViewById(R.id.nick)).getText());
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectCards(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static final Pattern AVATAR = Pattern.compile("avatar-(\\d+)\\.png");

    /** the users whose avatar cards the active-user list shows */
    private TreeSet<String> shownUsers() {
        TreeSet<String> ids = new TreeSet<>();
        for (GoddessCardView card : userCards(app.top().getWindow().getDecorView(), new ArrayList<>())) {
            Matcher m = AVATAR.matcher(String.valueOf(((SimpleDraweeView) card.findViewById(R.id.avatar)).getController().getUri()));
            if (m.find()) {
                ids.add(m.group(1));
            }
        }
        return ids;
    }

    private View card(String userId) {
        for (GoddessCardView card : userCards(app.top().getWindow().getDecorView(), new ArrayList<>())) {
            if (String.valueOf(((SimpleDraweeView) card.findViewById(R.id.avatar)).getController().getUri()).contains("avatar-" + userId + ".png")) {
                return card;
            }
        }
        throw new AssertionError("no card of " + userId + "; shown " + shownUsers());
    }

    private static List<GoddessCardView> userCards(View v, List<GoddessCardView> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof GoddessCardView) {
            out.add((GoddessCardView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                userCards(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    // ---- push, as the system runs the app's services

    private final AppServices services = new AppServices();

    private void waitForPush(String what, java.util.function.BooleanSupplier condition) {
        AppDriver.waitFor(what, () -> {
            services.run();
            return condition.getAsBoolean();
        });
    }
}
