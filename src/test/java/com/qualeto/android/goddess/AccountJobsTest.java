/*
 * Robolectric tests that drive the app through account and start-up jobs against a local server
 * from stubserver. Each test creates users on the server, acts on screens through the app field
 * (launch, type, click, settle), waits with AppDriver.waitFor until the server or a toast shows
 * the result, then checks both the server's Store and the app's AppModelManager state. The
 * server's state is also touched by the app's requests, so every read or change of it here happens
 * inside synchronized on state(). Private helpers bundle the shared paths; the nine job tests
 * cover the normal flows, and the last three cover local checks and server refusals.
 */
package com.qualeto.android.goddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.widget.TextView;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.network.push.PushService;
import com.qualeto.android.goddess.ui.activity.CityListActivity;
import com.qualeto.android.goddess.ui.activity.MainActivity;
import com.qualeto.android.goddess.ui.activity.PerfectProfileActivity;
import com.qualeto.android.goddess.ui.activity.SettingsActivity;
import com.qualeto.android.goddess.ui.activity.authenticator.AccountGuidanceActivity;
import com.qualeto.android.goddess.ui.activity.authenticator.AuthenticatorActivity;
import com.qualeto.android.goddess.ui.activity.authenticator.ChangePasswordActivity;
import com.qualeto.android.goddess.ui.activity.authenticator.ForgotPasswordActivity;
import com.qualeto.android.goddess.ui.widget.RewordDialog;
import com.qualeto.android.goddess.util.DateFormatter;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.Store;

/** Jobs 1-9: account and start-up. */
public class AccountJobsTest extends AppTestBase {

    // ---- helpers

    private static Store.User user(String phone) {
        // Locks the server state while scanning its users; returns null when no user has that
        // phone, which tests use to show that no account was made.
        synchronized (AppDriver.server().state()) {
            return AppDriver.server().state().users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
        }
    }

    /** the user of the session the app's cookie names, on the server */
    private static String sessionUser() {
        // The app stores the cookie as "id=" followed by the session key, so stripping "id=" gives
        // the key into the server's sessions map.
        String cookie = model().getSettingsDao().getCookie();
        synchronized (AppDriver.server().state()) {
            Store.Session s = cookie == null ? null : AppDriver.server().state().sessions.get(cookie.replace("id=", ""));
            // Null when the app has no cookie or the server no longer knows the session, so a
            // waitFor on a non-null result means the app is signed in.
            return s == null ? null : s.userId;
        }
    }

    private static AppModelManager model() {
        return AppModelManager.getInstance();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** from a new start: the guide's button, then the dev server on the authenticator screen */
    private Activity openAuthenticator(String button) {
        app.launch();
        app.settle();
        app.clickText(button);
        // settle returns the screen on top once the tap has taken effect: the authenticator, not
        // the guide.
        Activity a = app.settle();
        app.click(R.id.dev_radio_btn);
        return a;
    }

    /** taps "get code" and waits for the SMS the server sends; returns the code */
    private String requestCode(String phone) {
        app.click(R.id.request_verification_code);
        // Polls until the server has recorded a code for this phone; the second lastSmsCode call
        // then reads that same code.
        AppDriver.waitFor("SMS code", () -> AppDriver.server().lastSmsCode(phone) != null);
        return AppDriver.server().lastSmsCode(phone);
    }

    private Activity openSettings(String phone) {
        // Every test user is created with "secret12", so this reaches settings through the avatar
        // tab as that user.
        app.signIn(phone, "secret12");
        app.click(R.id.tab_avatar);
        app.settle();
        app.click(R.id.setting);
        return app.settle();
    }

    /** on the profile form: a photo from the gallery app, cropped, becomes the avatar */
    private void pickAvatar(Activity form) throws Exception {
        PhoneApps.installPhotoApps();
        app.click(R.id.avatar);
        // Item 1 of the photo source dialog must start an ACTION_PICK intent; only then does
        // PhoneApps answer it with a photo and run the crop.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(Intent.ACTION_PICK, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction());
        PhoneApps.answerPhotoRequest(form);
        PhoneApps.crop(app);
    }

    /** on the profile form: a city from the province and city lists */
    private void pickCity(String province, String city) {
        app.click(R.id.location_edit);
        // next() gives the activity the tap started; after the province and city are chosen,
        // returnResult hands the city back to the form.
        Activity cities = app.next();
        assertEquals(CityListActivity.class, cities.getClass());
        app.clickItem(province);
        app.clickItem(city);
        app.returnResult(cities);
    }

    // ---- one test per job

    /** Job 1: a signed-in user opens the app again; onCreate and the start-up refreshes reach the server. */
    @Test
    public void openTheApp() throws Exception {
        Store.User me = AppDriver.server().createUser("13900000001", "secret12", "阿明", "MALE", null, 0);
        app.signIn("13900000001", "secret12");
        // Set before the restart so the relaunched app's start-up refreshes read the new album
        // count and balance.
        synchronized (AppDriver.server().state()) {
            AppDriver.server().state().minCreateCallAlbumCount = 7;
            me.earnestBalance = 30;
        }
        AppDriver.server().changeConfig();
        // Log lines already present are skipped, so only warnings from this start are checked at
        // the end.
        int logged = ShadowLog.getLogs().size();

        app.restartApp();
        Activity main = app.launch();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        // Feeds a location fix to the activity's LocationManager; the wait holds until the server
        // has stored a latitude within 0.01 of 31.23, proving the app uploaded it.
        shadowOf((LocationManager) main.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(here);
        AppDriver.waitFor("location upload", () -> me.lat != null && Math.abs(me.lat - 31.23) < 0.01);
        AppDriver.idle();

        assertEquals(MainActivity.class, app.settle().getClass());
        assertEquals(7, model().getSettingsDao().getAppConfig().getMinCreateCallAlbumCount());
        assertEquals(30, model().getCurrentUser().getDetail().getEarnestBalance());
        assertEquals(1, model().getSessionStore().getTotalUnreadCount()); // the server's welcome notice
        assertTrue(DateFormatter.isToday(model().getSettingsDao().getLastCheckUpdateDate()));
        assertEquals("dev.api-host.example", model().getSettingsDao().getServers().get(0).getDomain());
        // the push start comes 2 s after onCreate
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        AppDriver.idle();
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PushService.class.getName(), push.getComponent().getClassName());
        // A plain start: no extras, unlike the stop request sent on logout.
        assertNull(push.getExtras());
        // The log file is named by today's date, e.g. goddess/2024-05-01.log under external
        // storage; a non-empty file shows the start wrote to it.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), "goddess/" + day + ".log").length() > 0);
        List<String> warnings = ShadowLog.getLogs().subList(logged, ShadowLog.getLogs().size()).stream()
                .filter(l -> l.type >= Log.WARN).map(l -> l.tag + ": " + l.msg)
                // the garbage collector's notes on earlier tests' databases aren't this start's
                .filter(w -> !w.startsWith("SQLiteConnectionPool") || w.contains(main.getDatabasePath("goddess.db").getParent()))
                .collect(Collectors.toList());
        // Comparing with an empty list makes any leftover warning fail the test and appear in the
        // message.
        assertEquals(List.of(), warnings);
    }

    /** Job 2 */
    @Test
    public void registerByPhoneAndSmsCode() {
        openAuthenticator("注册");
        app.type(R.id.phone_number, "13900000002");
        String code = requestCode("13900000002");
        assertEquals("验证码已发送", AppDriver.toast());
        // After a code is sent the button is disabled and shows a 30 s countdown.
        assertFalse(app.view(R.id.request_verification_code).isEnabled());
        assertTrue(app.texts().contains("30秒后重新获取"));
        app.type(R.id.verification_code, code);
        app.type(R.id.password, "secret12");
        app.click(R.id.button);
        // Waits until the server has the account; a new account has no profile, so the app lands
        // on the profile form.
        AppDriver.waitFor("register", () -> user("13900000002") != null);

        assertEquals(PerfectProfileActivity.class, app.settle().getClass());
        Store.User me = user("13900000002");
        assertEquals("secret12", me.pwd);
        assertEquals(me.id, sessionUser());
        assertNull(AppDriver.server().lastSmsCode("13900000002")); // the code is used up
    }

    /** Job 3 */
    @Test
    public void logIn() {
        Store.User me = AppDriver.server().createUser("13900000003", "secret12", "阿明", "MALE", null, 0);
        // With nickname and gender already set, sign-in goes straight to the main screen with its
        // tabs.
        assertEquals(MainActivity.class, app.signIn("13900000003", "secret12").getClass());
        assertTrue(app.texts().containsAll(List.of("女神", "呼叫")));
        assertEquals(me.id, sessionUser());
        assertEquals("阿明", model().getCurrentUser().getNick());
    }

    /** Job 4 */
    @Test
    public void forgotPassword() {
        Store.User me = AppDriver.server().createUser("13900000004", "secret12", "阿明", "MALE", null, 0);
        openAuthenticator("登录");
        app.clickText("忘记密码？");
        assertEquals(ForgotPasswordActivity.class, app.settle().getClass());
        app.type(R.id.phone_number, "13900000004");
        // requestCode runs before typing, so the code entered is the one the server just sent.
        app.type(R.id.verification_code, requestCode("13900000004"));
        app.click(R.id.next_step);
        assertTrue(app.texts().contains("重设密码"));
        app.type(R.id.new_password, "newpass99");
        app.type(R.id.new_password_confirm, "newpass99");
        app.click(R.id.submit);
        // A successful reset signs the user in directly, so the wait is for a live session.
        AppDriver.waitFor("login", () -> sessionUser() != null);

        assertEquals(MainActivity.class, app.settle().getClass());
        assertEquals("newpass99", me.pwd);
        assertEquals(me.id, sessionUser());
    }

    /** Job 5: avatar from the gallery (cropped), nick, gender, city; then the tabs as a new user. */
    @Test
    public void completeProfileOnFirstRun() throws Exception {
        // No nickname or gender, so the profile is incomplete and sign-in lands on the form.
        Store.User me = AppDriver.server().createUser("13900000005", "secret12", null, null, null, 0);
        Activity form = app.signIn("13900000005", "secret12");
        assertEquals(PerfectProfileActivity.class, form.getClass());

        pickAvatar(form);

        app.type(R.id.nick_edit, "小明哥");
        app.click(R.id.male);
        ShadowDialog.getLatestDialog().dismiss(); // the gender warning
        pickCity("上海", "上海");
        app.click(R.id.button);
        // complete() on the server's user record decides when the saved profile is whole.
        AppDriver.waitFor("profile saved", () -> me.complete());

        assertEquals(MainActivity.class, app.settle().getClass());
        assertEquals("小明哥", me.nickname);
        assertEquals("MALE", me.gender);
        // The city id the server holds for the city chosen as 上海 in the lists.
        assertEquals("310100", me.cityId);
        assertTrue(me.avatar.endsWith(".jpg"));
        assertEquals("小明哥", model().getCurrentUser().getNick());
        // a new user: the registration reward
        AppDriver.waitFor("reward", () -> ShadowDialog.getLatestDialog() instanceof RewordDialog);
        // A new account gets 50 on registration, matching the server balance checked below.
        assertEquals("+50", text(ShadowDialog.getLatestDialog(), R.id.reward));
        assertEquals("注册奖励已发放到你的账户", text(ShadowDialog.getLatestDialog(), R.id.reward_desc));
        assertEquals(50, me.earnestBalance);
    }

    /** Job 6 */
    @Test
    public void changePassword() {
        Store.User me = AppDriver.server().createUser("13900000006", "secret12", "阿明", "MALE", null, 0);
        openSettings("13900000006");
        app.click(R.id.settings_change_password);
        assertEquals(ChangePasswordActivity.class, app.settle().getClass());
        // Kept to show that changing the password makes the app switch to a new session.
        String oldCookie = model().getSettingsDao().getCookie();
        app.type(R.id.current_password, "secret12");
        app.type(R.id.new_password, "newpass99");
        app.type(R.id.new_password_confirm, "newpass99");
        app.click(R.id.commit);
        AppDriver.waitFor("saved", () -> "newpass99".equals(me.pwd));
        // Lets the app finish handling the answer so the toast shows and the screen closes.
        AppDriver.idle();

        assertEquals("保存成功", AppDriver.toast());
        // The change password screen closed, leaving settings on top.
        assertEquals(SettingsActivity.class, app.top().getClass());
        assertFalse(oldCookie.equals(model().getSettingsDao().getCookie()));
        assertEquals(me.id, sessionUser()); // the new session the server gave
    }

    /** Job 7 */
    @Test
    public void logOut() {
        AppDriver.server().createUser("13900000007", "secret12", "阿明", "MALE", null, 0);
        openSettings("13900000007");
        // Drains the started services queue so the one read after logout is the logout's own.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the push starts of the sign-in
        }
        app.click(R.id.settings_logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出当前账号吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(AccountGuidanceActivity.class, app.settle().getClass());
        assertNull(model().getSettingsDao().getAppUserInfo());
        // Logout starts the push service with the stop flag set.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getBooleanExtra(PushService.ACTION_MQTT_STOP, false));
    }

    /** Job 8: the server ends the session; the next start gets status 2. */
    @Test
    public void forcedLogout() {
        AppDriver.server().createUser("13900000008", "secret12", "阿明", "MALE", null, 0);
        app.signIn("13900000008", "secret12");
        synchronized (AppDriver.server().state()) {
            // Dropping every session makes the app's cookie unknown to the server on the next
            // request.
            AppDriver.server().state().sessions.clear();
        }
        app.launch();

        assertEquals(AccountGuidanceActivity.class, app.settle().getClass());
        assertEquals("登录已过期，请重新登录", AppDriver.toast());
        assertNull(model().getSettingsDao().getAppUserInfo());
    }

    /** Job 9: a man's first start of the day. */
    @Test
    public void dailyReward() {
        Store.User me = AppDriver.server().createUser("13900000009", "secret12", "阿明", "MALE", null, 0);
        app.signIn("13900000009", "secret12");
        // A man's first start of the day brings a reward dialog worth 5, which the server also
        // adds to the balance.
        AppDriver.waitFor("reward", () -> ShadowDialog.getLatestDialog() instanceof RewordDialog);

        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("+5", text(reward, R.id.reward));
        assertEquals(5, me.earnestBalance);
        assertTrue(DateFormatter.isToday(model().getServiceDao().getLastRewardTime()));
    }

    // ---- rules, branches and mistakes the jobs rest on

    /** Register and login screens: the local checks, then the server's answers to a wrong code and a wrong password. */
    @Test
    public void signInAndRegisterMistakes() {
        AppDriver.server().createUser("13900000011", "secret12", "阿明", "MALE", null, 0);
        openAuthenticator("注册");
        // Empty phone, then a malformed one, are refused on the device: no SMS reaches the server
        // for "1".
        app.click(R.id.request_verification_code);
        assertEquals("请输入手机号", AppDriver.toast());
        app.type(R.id.phone_number, "1");
        app.click(R.id.request_verification_code);
        assertEquals("手机号格式不正确", AppDriver.toast());
        assertNull(AppDriver.server().lastSmsCode("1"));
        app.type(R.id.phone_number, "13900000012");
        String code = requestCode("13900000012");
        app.type(R.id.verification_code, code);
        // Five characters is under the 6 to 16 range, so the app refuses before any request.
        app.type(R.id.password, "12345");
        app.click(R.id.button);
        assertEquals("密码需为6-16位", AppDriver.toast());
        app.type(R.id.password, "secret12");
        // (code + 1) mod 1000000 always differs from the real code and stays within six digits,
        // e.g. 999999 becomes 0.
        app.type(R.id.verification_code, String.valueOf((Integer.parseInt(code) + 1) % 1000000));
        app.click(R.id.button);
        AppDriver.waitFor("answer", () -> "验证码错误".equals(AppDriver.toast()));
        assertEquals(AuthenticatorActivity.class, app.settle().getClass());
        // The server refused the code, so no account exists for this phone.
        assertNull(user("13900000012"));

        app.back();
        app.clickText("登录");
        app.settle();
        app.type(R.id.phone_number, "13900000011");
        app.type(R.id.password, "wrong123");
        app.click(R.id.button);
        AppDriver.waitFor("answer", () -> "手机号或密码错误".equals(AppDriver.toast()));
        assertEquals(AuthenticatorActivity.class, app.settle().getClass());
        assertNull(model().getSettingsDao().getAppUserInfo());
        // a network that sends the request to another host answers nothing for the app
        AppDriver.server().redirectNext("login", "localhost");
        // With the login redirected elsewhere, the app gets no answer and shows its network toast
        // instead of signing in.
        app.type(R.id.password, "secret12");
        app.click(R.id.button);
        AppDriver.waitFor("answer", () -> "网络不可用，请检查网络设置".equals(AppDriver.toast()));
        assertNull(model().getSettingsDao().getAppUserInfo());
    }

    /** Forgot password (wrong code, passwords that differ) and change password (the local checks, a wrong current password). */
    @Test
    public void passwordMistakes() {
        Store.User me = AppDriver.server().createUser("13900000013", "secret12", "阿明", "MALE", null, 0);
        openAuthenticator("登录");
        app.clickText("忘记密码？");
        app.settle();
        app.type(R.id.phone_number, "13900000013");
        String code = requestCode("13900000013");
        app.back();
        app.clickText("忘记密码？"); // within 30 s of the code request, its countdown goes on
        app.settle();
        // The digits vary with elapsed time, so only the countdown's shape is matched.
        assertTrue(app.texts().stream().anyMatch(t -> t.matches("\\d+秒后重新获取")));
        app.type(R.id.phone_number, "13900000013");
        app.type(R.id.verification_code, String.valueOf((Integer.parseInt(code) + 1) % 1000000));
        app.click(R.id.next_step);
        AppDriver.waitFor("answer", () -> "验证码错误".equals(AppDriver.toast()));
        // A refused code keeps the form on the code step.
        assertFalse(app.texts().contains("重设密码"));
        app.type(R.id.verification_code, code);
        app.click(R.id.next_step);
        app.type(R.id.new_password, "secret34");
        // Different confirmation: refused locally, and the server password is unchanged.
        app.type(R.id.new_password_confirm, "secret43");
        app.click(R.id.submit);
        assertEquals("两次输入的密码不一致", AppDriver.toast());
        assertEquals("secret12", me.pwd);
        app.type(R.id.new_password_confirm, "secret34");
        app.click(R.id.submit);
        AppDriver.waitFor("login", () -> sessionUser() != null);
        assertEquals(MainActivity.class, app.settle().getClass());

        app.click(R.id.tab_avatar);
        app.settle();
        app.click(R.id.setting);
        app.settle();
        app.click(R.id.settings_change_password);
        app.settle();
        // The reset made secret34 current; the new password "12345" is too short.
        app.type(R.id.current_password, "secret34");
        app.type(R.id.new_password, "12345");
        app.type(R.id.new_password_confirm, "12345");
        app.click(R.id.commit);
        assertEquals("新密码需为6-16位", AppDriver.toast());
        // The confirmation still holds "12345", so the passwords differ.
        app.type(R.id.new_password, "secret56");
        app.click(R.id.commit);
        assertEquals("两次输入的密码不一致", AppDriver.toast());
        // The old password is no longer current; the server refuses, keeping secret34 and the same
        // session.
        app.type(R.id.current_password, "secret12");
        app.type(R.id.new_password_confirm, "secret56");
        app.click(R.id.commit);
        AppDriver.waitFor("answer", () -> "原密码错误".equals(AppDriver.toast()));
        assertEquals(ChangePasswordActivity.class, app.settle().getClass());
        assertEquals("secret34", me.pwd);
        assertEquals(me.id, sessionUser());
    }

    /** The profile form: a gender already set is locked, an improper nickname is refused, back cancels the sign-in. */
    @Test
    public void profileFormRules() throws Exception {
        // A gender already on the server, so the form shows it checked and locks both buttons.
        Store.User me = AppDriver.server().createUser("13900000014", "secret12", null, "FEMALE", null, 0);
        Activity form = app.signIn("13900000014", "secret12");
        assertEquals(PerfectProfileActivity.class, form.getClass());
        android.widget.RadioButton female = app.view(R.id.female);
        assertTrue(female.isChecked());
        assertFalse(female.isEnabled());
        assertFalse(app.view(R.id.male).isEnabled());
        pickAvatar(form);
        pickCity("北京", "北京");
        // A one-character nickname and one with markup both get the same refusal, and the server
        // nickname stays null.
        for (String nick : new String[] {"小", "小美</b>"}) {
            app.type(R.id.nick_edit, nick);
            app.click(R.id.button);
            AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("昵称含有不合适的内容，请修改", shadowOf(refused).getMessage().toString());
            refused.dismiss();
        }
        assertNull(me.nickname);

        // Leaving the form cancels the sign-in: back to the guide with no user info stored.
        app.back();
        assertEquals(AccountGuidanceActivity.class, app.settle().getClass());
        assertNull(model().getSettingsDao().getAppUserInfo());
    }
}
