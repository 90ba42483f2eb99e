/*
 * Robolectric tests that drive the app through the app driver from AppTestBase against the stub
 * server, mostly starting from the Settings screen of a freshly created user. Each test signs in,
 * walks the screens by clicks and settle calls, and then checks the results on the server's
 * recorded state (read through held). They also check started activities and services, dialogs,
 * notifications and toasts. Work the app does in the background is awaited with AppDriver.waitFor
 * or idle rounds, so a check runs only after the app has sent its request or posted its result.
 */
package com.qualeto.android.goddess;

import static com.qualeto.android.goddess.AppDriver.clickIn;
import static com.qualeto.android.goddess.AppDriver.held;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.qualeto.android.goddess.debug.DebugActivity;
import com.qualeto.android.goddess.debug.DebugMemoryActivity;
import com.qualeto.android.goddess.debug.DebugTrafficActivity;
import com.qualeto.android.goddess.js.WebViewActivity;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.service.AppDownloadService;
import com.qualeto.android.goddess.ui.activity.DialogActivity;
import com.qualeto.android.goddess.ui.activity.FeedbackActivity;
import com.qualeto.android.goddess.ui.activity.MainActivity;
import com.qualeto.android.goddess.ui.activity.MaleNotificationSettingsActivity;
import com.qualeto.android.goddess.ui.activity.SettingsActivity;
import com.qualeto.android.goddess.ui.widget.SectionCheckBoxItemView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Jobs 43-47 and 49: what Settings (from the tab avatar and the personal center) leads to. */
public class SettingsJobsTest extends AppTestBase {

    /**
     * The server's record of the signed-in user; tests read its push flags to see what the app
     * saved.
     */
    private Store.User me;

    /**
     * Creates the user on the server first, so that signing in with the same phone and password
     * succeeds and lands on MainActivity.
     */
    private Activity signIn(String gender) {
        me = AppDriver.server().createUser("13900000043", "secret12", "阿明", gender, null, 1);
        Activity main = app.signIn("13900000043", "secret12");
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /**
     * Settings is reached from the avatar tab's "setting" item; settle returns the activity in
     * front after each step.
     */
    private Activity openSettings(String gender) {
        signIn(gender);
        app.click(R.id.tab_avatar);
        app.settle();
        app.click(R.id.setting);
        Activity settings = app.settle();
        assertEquals(SettingsActivity.class, settings.getClass());
        return settings;
    }

    /** The activity of another app that the app opened (a share stand-in's screen), or null. */
    static Intent otherAppOpened() {
        // The other app may be started only after background work, so up to 100 idle rounds are
        // run while peeking without consuming. The final get consumes the intent, or gives null if
        // nothing was started.
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            AppDriver.idle();
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void clickCheckBox(AppDriver app, int id) {
        // The click goes to the row's own CheckBox, not to the row view.
        app.click(((SectionCheckBoxItemView) app.view(id)).getCheckBox());
    }

    private static boolean checked(AppDriver app, int id) {
        return ((SectionCheckBoxItemView) app.view(id)).isChecked();
    }

    /**
     * Plain HTTP fetch of a page from the stub server, used to check what a URL serves, since the
     * shadow WebView only records the loaded URL.
     */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void maleNotificationSettingsPersist() {
        openSettings("MALE");
        app.click(R.id.settings_notification);
        assertEquals(MaleNotificationSettingsActivity.class, app.settle().getClass());
        clickCheckBox(app, R.id.nearby_goddess_registered_notification);
        // Saving is asynchronous, so the test polls the server record until the nearby push flag
        // turns false.
        AppDriver.waitFor("the nearby switch", () -> !held(() -> me.nearbyPush));
        app.click(R.id.new_goddess_call_notification_from);
        // The "from" row opens a TimePickerDialog; setting 22:30 and pressing the positive button
        // saves the start of the call window.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(22, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor("the time window", () -> "22:30".equals(held(() -> me.callPushStart)));

        // Leaving and reopening the screen rebuilds it, so the switch and the time shown come from
        // what was saved, not from the previous screen's state.
        app.back();
        app.click(R.id.settings_notification);
        app.settle();
        assertFalse(checked(app, R.id.nearby_goddess_registered_notification));
        assertTrue(app.screen(), app.texts().contains("22:30"));

        clickCheckBox(app, R.id.new_goddess_call_notification);
        AppDriver.waitFor("the call switch", () -> !held(() -> me.callPush));
        // With the call switch off, the 22:30 window is no longer shown, while the untouched liked
        // switch stays on at the server.
        assertFalse(app.texts().contains("22:30"));
        assertTrue(held(() -> me.likedPush));
    }

    @Test
    public void femaleNotificationSettingPersists() {
        openSettings("FEMALE");
        app.click(R.id.settings_notification);
        app.settle();
        // For a female user, the liked switch starts on; turning it off must leave the call and
        // nearby flags on.
        assertTrue(checked(app, R.id.male_like_notification));
        clickCheckBox(app, R.id.male_like_notification);
        AppDriver.waitFor("the liked switch", () -> !held(() -> me.likedPush));
        app.back();
        app.click(R.id.settings_notification);
        app.settle();
        assertFalse(checked(app, R.id.male_like_notification));
        assertTrue(held(() -> me.callPush && me.nearbyPush));
    }

    @Test
    public void feedback() {
        openSettings("MALE");
        app.click(R.id.settings_vote);
        assertEquals(FeedbackActivity.class, app.settle().getClass());
        // Content of only spaces counts as empty and is refused with a toast, so nothing reaches
        // the server.
        app.type(R.id.content, "   ");
        app.clickText("发送");
        assertEquals("请输入内容", AppDriver.toast());
        app.type(R.id.content, "很好用");
        app.type(R.id.contact, "qq 123");
        app.clickText("发送");
        // Exactly one feedback must arrive; the app then returns to Settings and shows the
        // thank-you toast.
        AppDriver.waitFor("the feedback", () -> held(() -> AppDriver.server().state().feedbacks.size()) == 1);
        assertEquals(SettingsActivity.class, app.returned().getClass());
        assertEquals("反馈成功，谢谢你的意见", AppDriver.toast());
        Map<String, String> sent = held(() -> AppDriver.server().state().feedbacks.get(0));
        assertEquals(me.id, sent.get("userId"));
        assertEquals("qq 123", sent.get("contact"));
        // The app appends a blank line and an app_name line to the typed text, so only this prefix
        // is compared.
        assertTrue(sent.get("content"), sent.get("content").startsWith("很好用\r\n\r\n【app_name】女神呼叫\r\n"));
    }

    @Test
    public void faqPage() throws Exception {
        openSettings("MALE");
        app.click(R.id.settings_faq);
        Activity page = app.settle();
        assertEquals(WebViewActivity.class, page.getClass());
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://" + stubserver.StubServer.DEV_HOST + ":8080/faq", url);
        // The page is opened with the session as cookie "id=<session id>"; substring(3) drops
        // "id=" to look the session up and check that it is this user's.
        String cookie = CookieManager.getInstance().getCookie(url);
        assertTrue(cookie, cookie.startsWith("id="));
        assertTrue(held(() -> AppDriver.server().state().sessions.get(cookie.substring(3)).userId.equals(me.id)));
        assertTrue(get(url).contains("<title>常见问题</title>"));
    }

    /** The agreement on the register screen and the charm rules from the female personal center. */
    @Test
    public void agreementAndRulesPages() throws Exception {
        // Starts signed out: the register screen's addition_info item opens the agreement, after
        // dev_radio_btn is clicked. The three back presses leave the agreement page and the
        // register flow.
        app.launch();
        app.settle();
        app.clickText("注册");
        app.settle();
        app.click(R.id.dev_radio_btn);
        app.click(R.id.addition_info);
        Activity page = app.settle();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://" + stubserver.StubServer.DEV_HOST + ":8080/protocol", url);
        assertTrue(get(url).contains("<title>用户协议</title>"));
        app.back();
        app.back();
        app.back();

        me = AppDriver.server().createUser("13900000045", "secret12", "小美", "FEMALE", null, 1);
        app.signIn("13900000045", "secret12");
        app.click(R.id.tab_avatar);
        app.settle();
        // A new user's charm value is 0, so this is the exact label of the charm entry in the
        // personal center.
        app.clickText("魅力值（0）");
        app.settle();
        app.clickText("提升方法");
        page = app.settle();
        url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://" + stubserver.StubServer.DEV_HOST + ":8080/charm/rules", url);
        assertTrue(get(url).contains("<title>魅力值规则</title>"));
    }

    /** Each of the share sheet's five targets hands the app's link to its app (the stand-ins open their share screens). */
    @Test
    public void shareTheApp() {
        openSettings("MALE");
        // Installs the three target packages so that the share sheet's picks can open them.
        PhoneApps.installApp("com.tencent.mm");
        PhoneApps.installApp("com.tencent.mobileqq");
        PhoneApps.installApp("com.sina.weibo");
        // Each row holds the sheet label, the package that must be opened, the extra that carries
        // the link, and the utm_source value.
        String[][] targets = {
            {"微信朋友圈", "com.tencent.mm", "url", "ANDROID_WEIXIN_TIMELINE"},
            {"微信好友", "com.tencent.mm", "url", "ANDROID_WEIXIN_FRIENDS"},
            {"QQ好友", "com.tencent.mobileqq", "targetUrl", "ANDROID_QQ"},
            {"QQ空间", "com.tencent.mobileqq", "targetUrl", "ANDROID_QZONE"},
            {"新浪微博", "com.sina.weibo", "text", "ANDROID_WEIBO"}};
        // For the first row, the expected link is this prefix plus
        // "ANDROID_WEIXIN_TIMELINE&utm_medium=direct_index&utm_campaign=app_share".
        String shareUrl = "http://" + stubserver.StubServer.DEV_HOST + ":8080/share?utm_source=";
        for (String[] t : targets) {
            app.click(R.id.settings_share);
            Dialog sheet = ShadowDialog.getLatestDialog();
            clickIn(sheet, t[0]);
            // A pick closes the sheet, so each round opens it again from settings_share.
            assertFalse(sheet.isShowing());
            Intent opened = otherAppOpened();
            assertEquals(t[0], t[1], opened.getComponent().getPackageName());
            // contains, not equals, because the extra may carry other text around the link.
            assertTrue(t[0] + " " + opened.getExtras(), opened.getStringExtra(t[2]).contains(shareUrl + t[3] + "&utm_medium=direct_index&utm_campaign=app_share"));
        }
    }

    /**
     * Drains the queue of started services until one of the given class turns up; services of
     * other classes are consumed and dropped. It throws if none is found.
     */
    private Intent startedService(Class<?> type) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " was started");
    }

    private void runDownloadService() {
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and started with flags 0 and startId 1.
        Robolectric.buildService(AppDownloadService.class, startedService(AppDownloadService.class)).create().startCommand(0, 1);
        // The download is taken as finished once the update notification's title is the app name;
        // both the success and the failure outcomes are awaited this way.
        AppDriver.waitFor("the download", () -> {
            Notification n = updateNotification();
            return n != null && n.extras.getCharSequence(Notification.EXTRA_TITLE).toString().equals("女神呼叫");
        });
    }

    private static Notification updateNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The update notification is posted under the id R.id.notification_update.
        return shadowOf(nm).getNotification(R.id.notification_update);
    }

    @Test
    public void updateFromSettings() throws Exception {
        openSettings("MALE");
        byte[] apk = "APK-2.0-0123456789".getBytes(StandardCharsets.UTF_8);
        AppDriver.server().publishRelease("2.0", "1.0", "修复问题", apk);
        app.click(R.id.settings_version_update);
        // An optional update's dialog names the version in its title and shows the release notes;
        // its positive button starts the download.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.0", shadowOf(dialog).getTitle().toString());
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        runDownloadService();
        // no package installer on this phone: the notification tells where the package was saved
        String text = updateNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.startsWith("安装失败，安装包已保存到："));
        // The saved path is the notification text after the fixed prefix; the file there must hold
        // exactly the published package bytes.
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(text.substring("安装失败，安装包已保存到：".length()))));
        // Settings still shows the installed version 1.0, because the package was saved but not
        // installed.
        assertTrue(app.screen(), app.texts().contains("版本 1.0"));
    }

    /** Up to date: a toast; a forced update whose download fails: the dialog screen and a notification that checks again. */
    @Test
    public void updateCheckOutcomes() throws Exception {
        openSettings("MALE");
        app.click(R.id.settings_version_update);
        // With no release published yet, the check ends in the "already latest" toast.
        assertEquals("当前已经是最新版", AppDriver.toast());

        // No package bytes are published, so the download that follows fails.
        AppDriver.server().publishRelease("3.0", "2.0", "必须更新", null);
        app.click(R.id.settings_version_update);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // This dialog's title has no version, and its neutral button starts the download.
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppDriver.idle();
        runDownloadService();
        Notification failed = updateNotification();
        assertEquals("下载失败，请稍后重试", failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the failure notification reopens MainActivity with checkUpdate set, which asks
        // it to check again.
        Intent again = shadowOf(failed.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("checkUpdate", false));
        // The failure also brings up DialogActivity, whose dialog asks the user to check the
        // network.
        assertEquals(DialogActivity.class, app.next().getClass());
        assertEquals("新版本下载失败，请检查网络后重试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The launcher checks silently once a day: a new version shows its dialog on the first start of the day only. */
    @Test
    public void launcherChecksOnceADay() throws Exception {
        signIn("MALE");
        AppDriver.server().publishRelease("2.0", "1.0", "新功能", "APK".getBytes());
        // Signing in already did today's check before the release existed, so this start shows no
        // dialog.
        app.restartApp();
        app.launch();
        app.settle();
        assertNull("checked already today", updateDialog());
        // Clearing the stored check mark makes the next start check again; it finds 2.0, shows the
        // dialog and stores the latest version name.
        AppModelManager.getInstance().getSettingsDao().resetCheckUpdate();
        app.restartApp();
        app.launch();
        app.settle();
        assertTrue(updateDialog().isShowing());
        assertEquals("2.0", AppModelManager.getInstance().getSettingsDao().getLatestVersionName());
    }

    private static AlertDialog updateDialog() {
        // Every shown dialog is scanned by title, because other dialogs may also be showing; null
        // means the update dialog never appeared.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getTitle()).equals("发现新版本 2.0")) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void debugScreens() throws Exception {
        signIn("MALE");
        // opened from outside (am start -n): the screen is exported, its two sub-screens are not
        Context ctx = RuntimeEnvironment.getApplication();
        PackageManager pm = ctx.getPackageManager();
        // Exported flags come from the manifest: only the debug entry screen can be started from
        // another app.
        assertTrue(pm.getActivityInfo(new ComponentName(ctx, DebugActivity.class), 0).exported);
        assertFalse(pm.getActivityInfo(new ComponentName(ctx, DebugTrafficActivity.class), 0).exported);
        assertFalse(pm.getActivityInfo(new ComponentName(ctx, DebugMemoryActivity.class), 0).exported);
        // Started by an explicit intent, the way the screen is opened from outside.
        app.launch(new Intent(ctx, DebugActivity.class));
        assertTrue(app.texts().containsAll(List.of("流量", "内存")));
        app.clickText("流量");
        app.settle();
        assertTrue(app.screen(), app.texts().containsAll(List.of("点击刷新", "请求统计：", "开机到现在的示例应用的流量统计：")));
        app.back();
        app.clickText("内存");
        app.settle();
        List<String> shown = app.texts();
        assertTrue(app.screen(), shown.contains("以下Activity可能存在内存泄露："));
        // (which live activities it lists depends on the garbage collector; the debug screens never show)
        assertTrue(app.screen(), !shown.contains("DebugMemoryActivity") && !shown.contains("DebugActivity"));
    }
}
