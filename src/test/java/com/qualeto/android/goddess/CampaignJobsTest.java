/*
 * Drives the campaign page opened from the home screen's floating button, and calls the page's
 * "Goddess" bridge object directly because the shadow web view runs no script. Every test first
 * calls openCampaign, which signs in a new user and keeps that user, the web view and the bridge
 * in fields for the rest of the test. What the app sends back to the page is read as the web
 * view's last loaded URL through lastScript. fromScript runs bridge calls off the main thread, and
 * PhoneApps fakes the photo and share apps.
 */
package com.qualeto.android.goddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.qualeto.android.goddess.js.GoddessJsInterface;
import com.qualeto.android.goddess.js.WebViewActivity;
import com.qualeto.android.goddess.ui.activity.ImagesActivity;
import com.qualeto.android.goddess.ui.activity.MainActivity;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Job 48: the campaign page from the home screen's floating button, and the "Goddess" bridge the
 * page's script calls (Robolectric's WebView runs no script: the test calls the bridge object the
 * app added, as the page's buttons would).
 */
public class CampaignJobsTest extends AppTestBase {

    /**
     * Set by openCampaign; web is reassigned when the FAQ window opens, so lastScript reads
     * whichever page was stored last.
     */
    private Store.User me;
    private WebView web;
    private GoddessJsInterface bridge;

    private Activity openCampaign() {
        me = AppDriver.server().createUser("13900000048", "secret12", "阿明", "MALE", null, 1);
        assertEquals(MainActivity.class, app.signIn("13900000048", "secret12").getClass());
        View button = app.view(R.id.activity);
        assertEquals(View.VISIBLE, button.getVisibility());
        app.click(button);
        Activity page = app.settle();
        assertEquals(WebViewActivity.class, page.getClass());
        web = page.findViewById(R.id.webView);
        // The cast fails if the app registered another type under the "Goddess" name the page's
        // script uses.
        bridge = (GoddessJsInterface) shadowOf(web).getJavascriptInterface("Goddess");
        return page;
    }

    /** The script the app ran in the page last (a callback of the page). */
    private String lastScript() {
        // Idling first lets callbacks posted to the main looper load their script; otherwise the
        // previous script could be returned.
        AppDriver.idle();
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void campaignPage() throws Exception {
        openCampaign();
        // Before any bridge call, the last loaded URL is still the campaign page itself.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://" + stubserver.StubServer.DEV_HOST + ":8080/activity", url);
        // Shows the app set a session cookie for the page's URL before loading it.
        assertTrue(CookieManager.getInstance().getCookie(url).startsWith("id="));
        assertTrue(SettingsJobsTest.get(url).contains("Goddess.showToast"));
        bridge.showToast("{\"msg\":\"报名成功\"}");
        assertEquals("报名成功", AppDriver.toast());
    }

    /** A bridge call as the page's script makes it: on the web view's bridge thread, not the main one. */
    private static void fromScript(Runnable call) {
        // The call runs on its own thread and is joined, as from the page's script. Idling
        // afterwards lets whatever it posted to the main looper, such as a dialog, appear before
        // the test looks for it.
        Thread bridgeThread = new Thread(call);
        bridgeThread.start();
        try {
            bridgeThread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppDriver.idle();
    }

    /** Dialogs, windows, the profile and image viewers, and a bad argument, as the page's script calls them. */
    @Test
    public void bridgeDialogsAndWindows() {
        Activity page = openCampaign();
        fromScript(() -> bridge.showDialog("{\"title\":\"提示\",\"msg\":\"确定报名吗？\",\"btns\":[{\"btnName\":\"取消\",\"callBackFunc\":\"no\"},"
                + "{\"btnName\":\"报名\",\"callBackFunc\":\"yes\"}]}"));
        // The latest alert dialog is the one showDialog just built. Its positive button runs the
        // "yes" callBackFunc with the argument 'null'.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定报名吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(lastScript(), lastScript().endsWith("yes('null');"));

        fromScript(() -> bridge.showLoadingDialog("{\"msg\":\"加载中\",\"cancel\":\"stopped\"}"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        fromScript(() -> bridge.hideLoadingDialog());
        assertFalse(loading.isShowing());

        // A non-JSON argument raises nothing here; instead the page's defaultError function
        // receives a JSON object. Unlike the dialog calls, this call is made on the test thread.
        bridge.showToast("not json");
        assertTrue(lastScript(), lastScript().contains("defaultError('{"));

        // An empty image list calls back the named error function instead of opening the viewer.
        bridge.previewImages("{\"images\":[],\"error\":\"noImages\"}");
        assertTrue(lastScript(), lastScript().endsWith("noImages('图片为空');"));
        bridge.previewImages("{\"images\":[\"http://" + stubserver.StubServer.DEV_HOST + ":8080/files/activity-icon.png\"],\"currentIndex\":0}");
        assertEquals(ImagesActivity.class, app.next().getClass());
        app.back();

        bridge.openPersonalInfo("{\"userId\":\"" + me.id + "\"}");
        assertEquals(UserDetailActivity.class, app.next().getClass());
        app.back();

        // With needClose true, the current page finishes as the new window opens.
        bridge.openNewWindow("{\"url\":\"http://" + stubserver.StubServer.DEV_HOST + ":8080/faq\",\"needClose\":true}");
        assertTrue(page.isFinishing());
        Activity faq = app.next();
        assertEquals("http://" + stubserver.StubServer.DEV_HOST + ":8080/faq", shadowOf((WebView) faq.findViewById(R.id.webView)).getLastLoadedUrl());
        web = faq.findViewById(R.id.webView);
        ((GoddessJsInterface) shadowOf(web).getJavascriptInterface("Goddess")).closeCurrentWindow();
        assertTrue(faq.isFinishing());
    }

    /** chooseImages hands the page the picked file; uploadImage sends it to image/upload and hands back the stored picture. */
    @Test
    public void bridgeImagesAndShare() throws Exception {
        Activity page = openCampaign();
        PhoneApps.installPhotoApps();
        bridge.chooseImages("{\"success\":\"picked\",\"cancel\":\"none\"}");
        // Picks the second item of the chooser dialog; answerPhotoRequest then answers the request
        // the page started.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        PhoneApps.answerPhotoRequest(page);
        String picked = lastScript();
        assertTrue(picked, picked.contains("picked('{\"path\":\""));
        // Cuts the path between "path":" (8 characters) and the last "}, so
        // picked('{"path":"/x/a.png"}'); yields /x/a.png.
        String path = picked.substring(picked.indexOf("\"path\":\"") + 8, picked.lastIndexOf("\"}"));
        assertTrue(path, new java.io.File(path).isFile());

        bridge.uploadImage("{\"localImagePath\":\"" + path + "\",\"success\":\"uploaded\",\"error\":\"failed\"}");
        // The upload is asynchronous, so the wait polls lastScript until the success callback
        // arrives.
        AppDriver.waitFor("the upload", () -> lastScript().contains("uploaded('"));
        String uploaded = lastScript();
        assertTrue(uploaded, uploaded.contains("\"url\":\"http://" + stubserver.StubServer.DEV_HOST + ":8080/files/up-"));
        String fileUrl = uploaded.substring(uploaded.indexOf("http://"), uploaded.indexOf("\"", uploaded.indexOf("http://")));
        assertNotNull(SettingsJobsTest.get(fileUrl));

        // A path that doesn't exist gets the error callback without any waiting.
        bridge.uploadImage("{\"localImagePath\":\"/sdcard/other.png\",\"success\":\"uploaded\",\"error\":\"failed\"}");
        assertTrue(lastScript(), lastScript().endsWith("failed('选择图片失败');"));
        // the server refuses the upload: the page's error function gets the server's message
        AppDriver.server().failNext("image/upload", "图片太大");
        bridge.uploadImage("{\"localImagePath\":\"" + path + "\",\"success\":\"uploaded\",\"error\":\"failed\"}");
        AppDriver.waitFor("the refused upload", () -> lastScript().contains("failed('{"));
        // The refusal arrives as errorCode -1 together with the server's message.
        assertTrue(lastScript(), lastScript().contains("\"errorCode\":-1") && lastScript().contains("图片太大"));

        // a page's share: one target shares at once, several open the sheet
        PhoneApps.installApp("com.tencent.mobileqq");
        PhoneApps.installApp("com.tencent.mm");
        String share = "{\"shareTitle\":\"活动\",\"shareContent\":\"一起来参加\",\"shareUrl\":\"http://" + stubserver.StubServer.DEV_HOST
                + ":8080/activity\",\"utmCampaign\":\"spring\",\"utmMedium\":\"page\",\"shareActions\":[%s]}";
        // With one action the app opens that app directly. Its targetUrl adds the action's
        // utm_source and the page's medium and campaign.
        bridge.share(String.format(share, "\"QQ\""));
        Intent qq = SettingsJobsTest.otherAppOpened();
        assertEquals("com.tencent.mobileqq", qq.getComponent().getPackageName());
        assertEquals("活动", qq.getStringExtra("title"));
        assertTrue(qq.getStringExtra("targetUrl"), qq.getStringExtra("targetUrl").startsWith("http://" + stubserver.StubServer.DEV_HOST + ":8080/activity?utm_source=ANDROID_QQ&utm_medium=page&utm_campaign=spring"));
        // Two actions open a sheet instead. Texts 1 and 2 of the sheet are the two targets, and
        // clicking one opens its app with the same title.
        bridge.share(String.format(share, "\"WEIXIN_FRIEND\",\"SINA_WEIBO\""));
        AppDriver.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(java.util.List.of("微信好友", "新浪微博"), AppDriver.texts(sheet).subList(1, 3));
        AppDriver.clickIn(sheet, "微信好友");
        Intent wx = SettingsJobsTest.otherAppOpened();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals("活动", wx.getStringExtra("title"));
    }
}
