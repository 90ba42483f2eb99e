/*
 * UI tests for the people and relations screens. Each test seeds users, likes, visits, friendships
 * and invitations on the server, signs in through the inherited app driver, walks the screens, and
 * checks what the user sees: texts, dialogs, toasts, icons and list rows. It also checks what the
 * server recorded afterwards. Error paths are staged with server.failNext(endpoint, message) just
 * before the action. In these tests an empty message leads to the app's own failure text, while a
 * non-empty one is shown to the user as given. Reads of server state and later writes to user
 * fields go through held, which hands back the lambda's value.
 */
package com.qualeto.android.goddess;

import static com.qualeto.android.goddess.AppDriver.deliverPush;
import static com.qualeto.android.goddess.AppDriver.dialogMessage;
import static com.qualeto.android.goddess.AppDriver.held;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.ui.activity.BlockedUsersActivity;
import com.qualeto.android.goddess.ui.activity.CertificationActivity;
import com.qualeto.android.goddess.ui.activity.CertificationPhotoActivity;
import com.qualeto.android.goddess.ui.activity.ChatActivity;
import com.qualeto.android.goddess.ui.activity.ImagesActivity;
import com.qualeto.android.goddess.ui.activity.IntimacyScoreActivity;
import com.qualeto.android.goddess.ui.activity.InvitationNotificationActivity;
import com.qualeto.android.goddess.ui.activity.LikeMeBoysActivity;
import com.qualeto.android.goddess.ui.activity.MainActivity;
import com.qualeto.android.goddess.ui.activity.MyCharmScoreActivity;
import com.qualeto.android.goddess.ui.activity.MyFriendsActivity;
import com.qualeto.android.goddess.ui.activity.MyLikedGoddessActivity;
import com.qualeto.android.goddess.ui.activity.MyProfileActivity;
import com.qualeto.android.goddess.ui.activity.ReportActivity;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.ui.activity.VisitorsActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.Store;

/** People and relations (jobs 22–32): profiles, likes, visitors, friends, blocks, reports, invitations, scores. */
public class PeopleJobsTest extends AppTestBase {

    /**
     * Set before each test and used by the helpers and tests both to seed data and to read back
     * what the app caused.
     */
    private StubServer server;

    /**
     * Runs before every test, so each test seeds and inspects the server that AppDriver returns at
     * that point.
     */
    @Before
    public void takeServer() {
        server = AppDriver.server();
    }

    /**
     * Every user gets the password "secret12", which the signIn calls reuse. The photos count
     * matters: a man needs at least three to open a woman's album, and a woman's album size shows
     * up in texts such as "2/3".
     */
    private Store.User man(String phone, String nick, int photos) {
        return server.createUser(phone, "secret12", nick, "MALE", null, photos);
    }

    /**
     * Same as man but female. Women are the ones who appear in liked lists, post calls and receive
     * invitations in these tests.
     */
    private Store.User woman(String phone, String nick, int photos) {
        return server.createUser(phone, "secret12", nick, "FEMALE", null, photos);
    }

    /** from the tabs, the avatar opens the personal center */
    private void openCenter() {
        // Tests call this from screens where the tab bar is present, such as right after signIn or
        // after going back to the main screen.
        app.click(R.id.tab_avatar);
        app.settle();
    }

    /** signs a man in and opens a goddess he likes from his liked list */
    private void openLikedGoddess(String phone, String nick) {
        // Precondition: the man must already like the woman named nick, for example through
        // server.like. Otherwise clickItem has nothing to open. The helper ends by asserting that
        // the detail screen is on top, so callers start from there.
        app.signIn(phone, "secret12");
        openCenter();
        app.click(R.id.my_liked_goddess);
        app.settle();
        app.clickItem(nick);
        app.settle();
        assertEquals(UserDetailActivity.class, app.top().getClass());
    }

    /**
     * Fails the test unless the most recent dialog is an AlertDialog that is still showing. This
     * keeps a test from pressing buttons on a dialog that has already been dismissed.
     */
    private AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a dialog shows", d instanceof AlertDialog && d.isShowing());
        return (AlertDialog) d;
    }

    /**
     * which is one of the DialogInterface.BUTTON_* constants. Idling and then settling after the
     * click lets the work the button starts finish before the test asserts on the result.
     */
    private void dialogButton(int which) {
        dialog().getButton(which).performClick();
        AppDriver.idle();
        app.settle();
    }

    /** the drawable the detail's like button shows */
    private int heart() {
        // Compares by the resource id the icon's background was created from, through the
        // Robolectric shadow. The value is like_selected when the shown user is liked and
        // like_unselected when not.
        View icon = app.view(R.id.like_btn).findViewById(R.id.icon);
        return shadowOf(icon.getBackground()).getCreatedFromResId();
    }

    // ---- one test per job

    @Test
    public void job22ViewAProfileWithAlbumAndBottomBar() {
        // Both users have three photos, and the like puts 小美 in 阿明's liked list so
        // openLikedGoddess can reach her.
        Store.User ming = man("13800000011", "阿明", 3);
        Store.User mei = woman("13800000012", "小美", 3);
        // These fields are set after creation and through held, and the detail screen is expected
        // to show both values.
        held(() -> mei.statusMessage = "周末有空");
        held(() -> mei.profession = "模特");
        server.like(ming.id, mei.id);

        openLikedGoddess("13800000011", "小美");

        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("小美", "周末有空", "北京", "模特", "喜欢", "邀请发呼叫", "送礼物")));
        // No chat button here because the two are not friends. In the friends test the same screen
        // does show "聊天".
        assertFalse(texts.contains("聊天"));
        SimpleDraweeView avatar = app.view(R.id.avatar);
        assertTrue(avatar.isShown() && String.valueOf(avatar.getController().getUri()).endsWith("avatar-" + mei.id + ".png"));
        // The heart starts selected because the like was seeded before the screen opened.
        assertEquals(R.drawable.like_selected, heart());
        // Opening the detail screen records a visit from viewer to viewed. The failed-load test
        // shows that no visit is recorded when the load fails.
        assertTrue(held(() -> server.state().visits.stream().anyMatch(v -> v.from.equals(ming.id) && v.to.equals(mei.id))));

        GridView album = app.view(R.id.grid);
        // Clicking position 1, the second photo, opens the image viewer at index 1, which displays
        // as "2/3" for a three-photo album.
        album.performItemClick(album.getChildAt(1), 1, 1);
        assertEquals(ImagesActivity.class, app.settle().getClass());
        assertTrue(app.texts().contains("2/3"));
    }

    @Test
    public void job23LikeAndUnlikeAndMyLikedGoddesses() {
        Store.User ming = man("13800000011", "阿明", 0);
        Store.User mei = woman("13800000012", "小美", 3);
        // The visit puts 小美 in 阿明's visitors list, which is how this test reaches her profile
        // without liking her first.
        server.visit(mei.id, ming.id);
        app.signIn("13800000011", "secret12");
        openCenter();
        app.click(R.id.visitors);
        app.settle();
        app.clickItem("小美");
        app.settle();
        assertEquals(R.drawable.like_unselected, heart());

        app.click(R.id.like_btn);
        // Liking first asks whether to invite her to send a call. The negative answer declines
        // only the invitation, so the like still lands and the heart turns selected.
        assertEquals("邀请对方发一个呼叫给你？", dialogMessage());
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(R.drawable.like_selected, heart());
        assertTrue(held(() -> server.state().likes.stream().anyMatch(l -> l.from.equals(ming.id) && l.to.equals(mei.id))));
        // Two backs go from detail to visitors to the personal center, where the liked count now
        // reads 1.
        app.back();
        app.back();
        assertTrue(app.texts().contains("我喜欢的女神（1）"));
        app.click(R.id.my_liked_goddess);
        assertEquals(MyLikedGoddessActivity.class, app.settle().getClass());
        app.clickItem("小美");
        app.settle();

        // A second click on a liked heart unlikes her straight away, with a toast and no dialog.
        app.click(R.id.like_btn);
        assertEquals(R.drawable.like_unselected, heart());
        assertEquals("操作成功", AppDriver.toast());
        assertTrue(held(() -> server.state().likes.isEmpty()));
        // Going back to the liked list shows its empty hint, and one more back shows the count
        // dropping to 0.
        app.back();
        assertTrue(app.texts().contains("还没有喜欢的女神"));
        app.back();
        assertTrue(app.texts().contains("我喜欢的女神（0）"));
    }

    @Test
    public void job24WhoLikesMeWithCounts() {
        Store.User mei = woman("13800000012", "小美", 0);
        Store.User qiang = man("13800000021", "阿强", 0);
        Store.User wei = man("13800000022", "阿伟", 0);
        // 阿强 likes first and 阿伟 second, and the list is expected to put the later like, 阿伟, on
        // top.
        server.like(qiang.id, mei.id);
        server.like(wei.id, mei.id);

        app.signIn("13800000012", "secret12");
        openCenter();
        assertTrue(app.texts().toString(), app.texts().contains("喜欢我的男生（2）"));
        app.click(R.id.like_me_boys);
        assertEquals(LikeMeBoysActivity.class, app.settle().getClass());
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.indexOf("阿伟") >= 0 && texts.indexOf("阿伟") < texts.indexOf("阿强"));
        // Opening the list stamps likeMeReadTime, which the next step's unread count is measured
        // from.
        assertTrue(held(() -> mei.likeMeReadTime) > 0);

        app.back();
        // A third like arrives after the list was read. The push refreshes the center to a count
        // of 3, and a "1" also appears, matching the one like that came after the read time.
        server.like(man("13800000023", "阿杰", 0).id, mei.id);
        deliverPush(mei.id);
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("喜欢我的男生（3）", "1")));
    }

    @Test
    public void job25Visitors() {
        Store.User ming = man("13800000011", "阿明", 0);
        // 小美 visits before 小丽, so the expected order, 小丽 first, is newest visit first.
        server.visit(woman("13800000012", "小美", 0).id, ming.id);
        server.visit(woman("13800000013", "小丽", 0).id, ming.id);

        app.signIn("13800000011", "secret12");
        openCenter();
        app.click(R.id.visitors);
        assertEquals(VisitorsActivity.class, app.settle().getClass());
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.indexOf("小丽") >= 0 && texts.indexOf("小丽") < texts.indexOf("小美"));
        assertTrue(texts.contains("刚刚看过"));
        // Opening the visitors list stamps visitReadTime, the same way the liked-by list does.
        assertTrue(held(() -> ming.visitReadTime) > 0);
    }

    @Test
    public void job26FriendsAddListAndRemove() {
        Store.User ming = man("13800000011", "阿明", 0);
        Store.User mei = woman("13800000012", "小美", 0);
        // 小美 posts a call, and 阿明's accepted reply is inserted directly into server state. The
        // block ends by returning the add result, since held hands back a value.
        Store.Call call = server.postCall(mei.id, "今晚看电影", false);
        held(() -> {
            Store.Reply accepted = new Store.Reply();
            accepted.id = "9001";
            accepted.callId = call.id;
            accepted.userId = ming.id;
            accepted.content = "我来";
            accepted.accepted = true;
            return server.state().replies.add(accepted);
        });
        // The chat message makes the conversation appear in 小美's chat tab so she can open it.
        server.sendChatText(ming.id, mei.id, "你好");

        app.signIn("13800000012", "secret12");
        app.openChatTab();
        app.clickText("阿明");
        assertEquals(ChatActivity.class, app.settle().getClass());
        app.clickText("加为好友");
        // The friendship key is stored as requester|other, here mei|ming. Once the add succeeds,
        // the add button disappears from the chat screen.
        assertTrue(held(() -> server.state().friends.contains(mei.id + "|" + ming.id)));
        assertFalse(app.texts().contains("加为好友"));

        app.back();
        ViewGroup host = app.top().findViewById(android.R.id.tabhost);
        // Clicks the tab host's second-to-last child before openCenter, so the tab bar is in a
        // state from which the avatar tab opens the center.
        app.click(host.getChildAt(host.getChildCount() - 2));
        openCenter();
        assertTrue(app.texts().contains("我的好友（1）"));
        app.click(R.id.my_friend);
        assertEquals(MyFriendsActivity.class, app.settle().getClass());
        app.clickItem("阿明");
        app.settle();
        app.clickMenu("删除");
        assertEquals("确定将阿明从好友中移除吗？", dialogMessage());
        // Confirming removal with the positive button empties the server's friend set. The list
        // left behind then shows its empty hint.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(held(() -> server.state().friends.isEmpty()));

        app.back();
        assertTrue(app.texts().contains("你添加男生后便可随时私聊"));
    }

    @Test
    public void job27BlockUnblockAndTheBlacklist() {
        Store.User ming = man("13800000011", "阿明", 0);
        Store.User mei = woman("13800000012", "小美", 0);
        server.like(ming.id, mei.id);
        openLikedGoddess("13800000011", "小美");

        app.clickMenu("拉黑");
        assertEquals("拉黑后将不再收到小美的消息，确定拉黑吗？", dialogMessage());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // The block key is stored as blocker|blocked, here ming|mei. After blocking, the overflow
        // menu offers unblock instead.
        assertTrue(held(() -> server.state().blocks.contains(ming.id + "|" + mei.id)));
        assertTrue(app.overflowMenu().contains("取消拉黑"));

        // she leaves my liked list while the block lasts
        app.back();
        assertFalse(app.texts().contains("小美"));
        app.back();
        // Idling after going back lets the center refresh, so the liked count reads 0 while the
        // block lasts even though the like itself is kept.
        AppDriver.idle();
        assertTrue(app.texts().toString(), app.texts().contains("我喜欢的女神（0）"));
        app.click(R.id.setting);
        app.settle();
        app.click(R.id.settings_blacklist);
        assertEquals(BlockedUsersActivity.class, app.settle().getClass());
        app.clickItem("小美");
        app.settle();
        app.clickMenu("取消拉黑");
        assertTrue(held(() -> server.state().blocks.isEmpty()));
        assertTrue(app.overflowMenu().contains("拉黑"));

        app.back();
        AppDriver.idle();
        // Leaving the unblocked profile returns to the blacklist, which has already dropped her.
        assertEquals(BlockedUsersActivity.class, app.top().getClass());
        assertFalse(app.texts().contains("小美"));
        app.back();
        app.back();
        AppDriver.idle();
        // After the unblock the kept like counts again, so the liked count returns to 1 and she is
        // back in the list.
        assertTrue(app.texts().toString(), app.texts().contains("我喜欢的女神（1）"));
        app.click(R.id.my_liked_goddess);
        app.settle();
        assertTrue(app.texts().contains("小美"));
    }

    @Test
    public void job28ReportAUser() {
        Store.User ming = man("13800000011", "阿明", 0);
        Store.User mei = woman("13800000012", "小美", 0);
        server.like(ming.id, mei.id);
        openLikedGoddess("13800000011", "小美");

        app.clickMenu("举报");
        // Reporting happens on its own screen. A successful submit toasts and returns to the
        // profile that opened it.
        assertEquals(ReportActivity.class, app.settle().getClass());
        app.type(R.id.reason, "资料是假的");
        app.clickMenu("提交");
        assertEquals("举报成功，我们会尽快处理", AppDriver.toast());
        assertEquals(UserDetailActivity.class, app.top().getClass());
        // The server records exactly one report as a map of reporter, reported user and reason.
        assertEquals(List.of(java.util.Map.of("from", ming.id, "userId", mei.id, "reason", "资料是假的")),
                held(() -> List.copyOf(server.state().reports)));
    }

    @Test
    public void job29InviteAUserToVerifyToPostACallAndToUploadPhotos() {
        Store.User ming = man("13800000011", "阿明", 0);
        // One photo, so the grid's second cell at position 1 is not a photo. Clicking it sends the
        // album-upload invitation, and afterwards the grid holds one item.
        Store.User mei = woman("13800000012", "小美", 1);
        server.like(ming.id, mei.id);
        openLikedGoddess("13800000011", "小美");

        // Each invite button disappears once its invitation succeeds. The server is expected to
        // hold the three invitations in the order they were sent.
        app.click(R.id.certificate_invite);
        assertEquals("邀请成功", AppDriver.toast());
        assertFalse(app.texts().contains("邀请认证"));
        app.clickText("邀请发呼叫");
        assertFalse(app.texts().contains("邀请发呼叫"));
        GridView album = app.view(R.id.grid);
        album.performItemClick(album.getChildAt(1), 1, 1);
        app.settle();
        assertEquals(1, app.<GridView>view(R.id.grid).getAdapter().getCount());
        assertEquals(List.of("PHOTO_VERIFICATION", "CALL_CREATION", "ALBUM_UPLOAD"),
                held(() -> server.state().invitations.stream().filter(i -> i.from.equals(ming.id) && i.to.equals(mei.id))
                        .map(i -> i.type).toList()));
    }

    /**
     * Counts data rows only. A ListView's adapter includes its header and footer views, so with
     * one header and one footer an adapter count of 22 gives 20 rows.
     */
    private int rows(int listId) {
        android.widget.ListView list = app.view(listId);
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void job29InvitationInboxNewHistoryWhatAnItemOpensAndClear() {
        Store.User mei = woman("13800000012", "小美", 0);
        Store.User qiang = man("13800000021", "阿强", 0);
        // Indexing by i % 3 over 25 invitations gives 9 album-upload, 8 verification and 8 call
        // invitations, in rotation.
        for (int i = 0; i < 25; i++) {
            server.invite(qiang.id, mei.id, List.of("ALBUM_UPLOAD", "PHOTO_VERIFICATION", "CALL_CREATION").get(i % 3));
        }

        app.signIn("13800000012", "secret12");
        app.openChatTab();
        app.clickText("邀请通知");
        assertEquals(InvitationNotificationActivity.class, app.settle().getClass());
        // The first page shows 20 of the 25 invitations. The rest load through "查看更多".
        assertEquals(20, rows(R.id.invitation_list_view));

        // An album-upload invitation opens the user's own profile, and a verification invitation
        // opens the certification screen.
        app.clickText("邀请你上传照片，上传照片可以大大提升男生喜欢几率。");
        assertEquals(MyProfileActivity.class, app.settle().getClass());
        app.back();
        app.clickText("邀请你进行认证，赶快进行认证提高回头率吧。");
        assertEquals(CertificationActivity.class, app.settle().getClass());
        app.back();

        // a page the server refuses ends its load, and a refresh offers the older ones again
        app.scrollTo("查看更多");
        // An empty failure message on the history page still ends the loading state instead of
        // leaving the loading text shown.
        server.failNext("history-invitations", "");
        app.clickText("查看更多");
        assertFalse(app.texts().contains("正在加载…"));
        app.pullDown(app.view(R.id.invitation_list_view));
        app.scrollTo("查看更多");
        app.clickText("查看更多");
        // After a pull-down refresh, loading more brings in the 5 older invitations, for 25 rows.
        assertEquals(25, rows(R.id.invitation_list_view));

        app.clickMenu("清空");
        assertEquals("清空所有邀请通知？", dialogMessage());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, rows(R.id.invitation_list_view));
        // Clearing after the confirmation empties both the list and the server's invitations.
        assertTrue(held(() -> server.state().invitations.isEmpty()));
    }

    @Test
    public void anInvitationToPostACallOpensTheCallDialogOfAGoddessLikedEnough() {
        Store.User mei = woman("13800000012", "小美", 3);
        Store.User qiang = man("13800000021", "阿强", 0);
        // 小美 is seeded with two likes and three photos. With these, a call invitation opens the
        // main screen with the call dialog showing.
        server.like(qiang.id, mei.id);
        server.like(man("13800000022", "阿伟", 0).id, mei.id);
        server.invite(qiang.id, mei.id, "CALL_CREATION");
        app.signIn("13800000012", "secret12");
        app.openChatTab();
        app.clickText("邀请通知");
        app.settle();
        app.clickText("邀请你发呼叫，说出你的任何需要。");
        assertEquals(MainActivity.class, app.settle().getClass());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(shown), shown instanceof com.qualeto.android.goddess.ui.widget.call.CallDialog && shown.isShowing());
    }

    @Test
    public void job30IntimacyScoreWithAUser() {
        Store.User ming = man("13800000011", "阿明", 0);
        Store.User mei = woman("13800000012", "小美", 0);
        server.befriend(ming.id, mei.id);
        // Two messages between friends give an intimacy of 2. In the sort test, a single message
        // shows as "亲密度 1".
        server.sendChatText(ming.id, mei.id, "你好");
        server.sendChatText(ming.id, mei.id, "在吗");

        app.signIn("13800000011", "secret12");
        openCenter();
        app.click(R.id.my_friend);
        app.settle();
        app.clickItem("小美");
        app.settle();
        assertEquals("2", app.<android.widget.TextView>view(R.id.intimacy_score).getText().toString());
        app.click(R.id.intimacy_container);
        assertEquals(IntimacyScoreActivity.class, app.settle().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("聊天"));
    }

    @Test
    public void job31CharmScore() {
        Store.User mei = woman("13800000012", "小美", 0);
        // One like gives a charm score of 1, and the charm screen lists the liker with a "喜欢了你"
        // line.
        server.like(man("13800000021", "阿强", 0).id, mei.id);

        app.signIn("13800000012", "secret12");
        openCenter();
        assertTrue(app.texts().contains("魅力值（1）"));
        app.click(R.id.charm_score);
        assertEquals(MyCharmScoreActivity.class, app.settle().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("阿强", "阿强 喜欢了你")));
    }

    @Test
    public void job32ViewSomeonesCertificationPhoto() {
        Store.User ming = man("13800000011", "阿明", 0);
        Store.User mei = woman("13800000012", "小美", 0);
        server.like(ming.id, mei.id);
        // Marking her verified sets a verified photo. The full-size view loads it from a URI
        // ending in /files/ followed by that photo's name.
        server.verified(mei.id);
        openLikedGoddess("13800000011", "小美");

        assertTrue(app.texts().contains("已认证"));
        app.clickText("查看大图");
        assertEquals(CertificationPhotoActivity.class, app.settle().getClass());
        SimpleDraweeView image = app.view(R.id.image);
        assertNotNull(image.getController());
        assertTrue(image.getController().getUri().toString(), image.getController().getUri().toString()
                .endsWith("/files/" + held(() -> mei.verifiedPhoto)));
    }

    // ---- the rules, branches and error paths these jobs rest on

    @Test
    public void likeAgainToastsAndRefusedLikesShowTheServersMessageOrTheAppsOwn() {
        Store.User ming = man("13800000011", "阿明", 0);
        Store.User mei = woman("13800000012", "小美", 0);
        // The test starts from a liked profile. The first click below unlikes, and the second
        // likes again and brings up the invitation dialog, which is dismissed with the negative
        // button.
        server.like(ming.id, mei.id);
        openLikedGoddess("13800000011", "小美");
        app.click(R.id.like_btn);
        app.click(R.id.like_btn);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);

        // Unliking and then liking again ends with the "已喜欢" toast.
        app.click(R.id.like_btn);
        app.click(R.id.like_btn);
        assertEquals("已喜欢，她会收到你的心意", AppDriver.toast());

        app.click(R.id.like_btn);
        // With an empty failure message the app shows its own failure toast, and the heart stays
        // unselected.
        server.failNext("user/like", "");
        app.click(R.id.like_btn);
        assertEquals("操作失败，请稍后重试", AppDriver.toast());
        assertEquals(R.drawable.like_unselected, heart());

        // Once 小美 has blocked 阿明, the like is refused with its own toast, the heart stays
        // unselected and no like is stored.
        held(() -> server.state().blocks.add(mei.id + "|" + ming.id));
        app.click(R.id.like_btn);
        assertEquals("不能喜欢该用户", AppDriver.toast());
        assertEquals(R.drawable.like_unselected, heart());
        assertTrue(held(() -> server.state().likes.isEmpty()));
    }

    @Test
    public void aManSeesAFriendsChatButNoRemoveAndNeedsThreePhotosToOpenAnAlbum() {
        // 阿明 has only two photos, one short of the three needed to open a woman's album.
        Store.User ming = man("13800000011", "阿明", 2);
        Store.User mei = woman("13800000012", "小美", 3);
        server.befriend(ming.id, mei.id);
        app.signIn("13800000011", "secret12");
        openCenter();
        app.click(R.id.my_friend);
        app.settle();
        app.clickItem("小美");
        app.settle();

        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("聊天", "喜欢", "送礼物")));
        // Being friends adds the chat button, but the overflow menu still has only report and
        // block, with no remove.
        assertEquals(List.of("举报", "拉黑"), app.overflowMenu());

        GridView album = app.view(R.id.grid);
        // Tapping a photo keeps the profile on top and shows the three-photo rule. The positive
        // button leads to the user's own profile to upload photos.
        album.performItemClick(album.getChildAt(0), 0, 0);
        app.settle();
        assertEquals(UserDetailActivity.class, app.top().getClass());
        assertEquals("上传至少3张照片后才能查看女生的相册", dialogMessage());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MyProfileActivity.class, app.top().getClass());
        app.back();
        app.clickText("聊天");
        assertEquals(ChatActivity.class, app.settle().getClass());
    }

    @Test
    public void aProfileThatFailsToLoadShowsTheErrorAndATapLoadsItAgain() {
        Store.User ming = man("13800000011", "阿明", 0);
        Store.User mei = woman("13800000012", "小美", 0);
        server.like(ming.id, mei.id);
        // The failed detail load shows the error text and records no visit. Tapping the error
        // loads the profile again, and that load records the visit.
        server.failNext("user/detail", "");
        openLikedGoddess("13800000011", "小美");
        assertTrue(app.texts().contains("数据加载失败"));
        assertFalse(held(() -> server.state().visits.stream().anyMatch(v -> v.from.equals(ming.id))));

        app.clickText("数据加载失败");
        assertFalse(app.texts().contains("数据加载失败"));
        assertTrue(held(() -> server.state().visits.stream().anyMatch(v -> v.from.equals(ming.id) && v.to.equals(mei.id))));
    }

    @Test
    public void aReportNeedsAReasonAndAFailedOneStaysWithTheServersMessageOrTheAppsOwn() {
        Store.User ming = man("13800000011", "阿明", 0);
        Store.User mei = woman("13800000012", "小美", 0);
        server.like(ming.id, mei.id);
        openLikedGoddess("13800000011", "小美");
        app.clickMenu("举报");
        app.settle();

        // Submit stays disabled while the reason is empty or only spaces.
        assertFalse(app.withText("提交").isEnabled());
        app.type(R.id.reason, "   ");
        assertFalse(app.withText("提交").isEnabled());

        app.type(R.id.reason, "骚扰");
        // The first failure has no message, so the app's own text shows. The second carries the
        // server's message, which is shown as is. Either way the report screen stays open and
        // nothing is stored.
        server.failNext("user/report", "");
        app.clickMenu("提交");
        assertEquals("举报失败，请稍后重试", AppDriver.toast());
        server.failNext("user/report", "举报太频繁");
        app.clickMenu("提交");
        assertEquals("举报太频繁", AppDriver.toast());
        assertEquals(ReportActivity.class, app.top().getClass());
        assertTrue(held(() -> server.state().reports.isEmpty()));
    }

    @Test
    public void aRefusedInvitationKeepsItsButtonAndToastsTheServersMessageOrTheAppsOwn() {
        Store.User ming = man("13800000011", "阿明", 0);
        Store.User mei = woman("13800000012", "小美", 0);
        server.like(ming.id, mei.id);
        openLikedGoddess("13800000011", "小美");

        // She blocks him, so the invitation is refused with a toast and its button stays.
        held(() -> server.state().blocks.add(mei.id + "|" + ming.id));
        app.clickText("邀请认证");
        assertEquals("不能邀请该用户", AppDriver.toast());
        assertTrue(app.texts().contains("邀请认证"));
        // An empty failure on the invitation endpoint shows the app's own retry text and keeps the
        // button.
        server.failNext("invitation", "");
        app.clickText("邀请发呼叫");
        assertEquals("邀请失败， 请重试", AppDriver.toast());
        assertTrue(app.texts().contains("邀请发呼叫"));
        assertTrue(held(() -> server.state().invitations.isEmpty()));
    }

    @Test
    public void peopleListsShowTheirEmptyHintOrTheLoadErrorThatATapRetries() {
        man("13800000011", "阿明", 0);
        app.signIn("13800000011", "secret12");
        openCenter();
        app.click(R.id.my_liked_goddess);
        app.settle();
        // An empty liked list shows its hint together with a link to go discover goddesses.
        assertTrue(app.texts().containsAll(List.of("还没有喜欢的女神", "去发现女神")));
        app.back();

        // Each list below fails once and then succeeds when the error text is tapped. The lists
        // that end empty show their own empty hints.
        server.failNext("user/visitme", "");
        app.click(R.id.visitors);
        app.settle();
        assertTrue(app.texts().contains("数据加载失败"));
        app.clickText("数据加载失败");
        assertTrue(app.texts().toString(), app.texts().contains("还没有访客"));
        app.back();

        server.failNext("friend", "");
        app.click(R.id.my_friend);
        app.settle();
        assertTrue(app.texts().contains("数据加载失败"));
        app.clickText("数据加载失败");
        assertFalse(app.texts().contains("数据加载失败"));
        app.back();

        server.failNext("user/blocked", "");
        app.click(R.id.setting);
        app.settle();
        app.click(R.id.settings_blacklist);
        app.settle();
        assertTrue(app.texts().contains("数据加载失败"));
        app.clickText("数据加载失败");
        assertTrue(app.texts().contains("黑名单为空"));
    }

    @Test
    public void aGoddessViewingAnotherGetsTheCharmComparisonButNoBottomBarOrIntimacy() {
        Store.User mei = woman("13800000012", "小美", 0);
        server.visit(woman("13800000013", "小丽", 0).id, mei.id);
        app.signIn("13800000012", "secret12");
        openCenter();
        app.click(R.id.visitors);
        app.settle();
        app.clickItem("小丽");
        app.settle();

        assertEquals(UserDetailActivity.class, app.top().getClass());
        // When a woman views another woman, the charm comparison shows, the bottom bar is gone,
        // and the intimacy box is INVISIBLE, so it keeps its layout space.
        assertEquals(View.VISIBLE, app.view(R.id.charm_score_vs_bottom).getVisibility());
        assertEquals(View.GONE, app.view(R.id.bottom_bar_container).getVisibility());
        assertEquals(View.INVISIBLE, app.view(R.id.intimacy_container).getVisibility());
        assertEquals(List.of("举报", "拉黑"), app.overflowMenu());
    }

    @Test
    public void myLikedGoddessesSortByIntimacyFirstAndByLikeTimeOnRequest() {
        Store.User ming = man("13800000011", "阿明", 0);
        Store.User mei = woman("13800000012", "小美", 0);
        Store.User li = woman("13800000013", "小丽", 0);
        // 小美 is liked before 小丽 but also gets a friendship and one message. That gives her
        // intimacy 1, so she leads the default order.
        server.like(ming.id, mei.id);
        server.like(ming.id, li.id);
        server.befriend(ming.id, mei.id);
        server.sendChatText(ming.id, mei.id, "你好");

        app.signIn("13800000011", "secret12");
        openCenter();
        app.click(R.id.my_liked_goddess);
        app.settle();
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.indexOf("小美") < texts.indexOf("小丽") && texts.contains("亲密度 1"));

        // Sorting by like time puts the later like, 小丽, first, and the rows show "喜欢" instead of
        // an intimacy score.
        app.clickMenu("按喜欢时间");
        texts = app.texts();
        assertTrue(texts.toString(), texts.indexOf("小丽") >= 0 && texts.indexOf("小丽") < texts.indexOf("小美"));
        assertTrue(texts.toString(), texts.contains("喜欢") && !texts.contains("亲密度 1"));
    }
}
