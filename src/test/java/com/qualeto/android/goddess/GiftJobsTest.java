/*
 * Drives the app through sending, receiving, accepting, clearing and listing gifts against the
 * stub server, then checks toasts, visible texts and the server's records. goddessAndSuitor seeds
 * both users and must run first in every test, because it fills the shared fields. The dialog and
 * sign-in helpers are static, and the card search walks the view tree. Every direct read or write
 * of server records happens inside a synchronized block on server().state(), so a check or an edit
 * is never split by other work on that object.
 */
package com.qualeto.android.goddess;

import static com.qualeto.android.goddess.AppDriver.clickIn;
import static com.qualeto.android.goddess.AppDriver.confirm;
import static com.qualeto.android.goddess.AppDriver.inDialog;
import static com.qualeto.android.goddess.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.ui.activity.ChatActivity;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.ui.activity.earnest.MyEarnestMoneyActivity;
import com.qualeto.android.goddess.ui.activity.gift.GiftNotificationActivity;
import com.qualeto.android.goddess.ui.activity.gift.MyGiftsActivity;
import com.qualeto.android.goddess.ui.activity.gift.UserGiftActivity;
import com.qualeto.android.goddess.ui.widget.gift.PresentDialog;
import com.qualeto.android.goddess.ui.widget.goddess.GoddessCardView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Jobs 37-39: send a gift, the gift inbox with accept and clear, my gifts and a user's gifts. */
public class GiftJobsTest extends AppTestBase {

    /**
     * Both stay null until goddessAndSuitor runs, so each test calls it before using them.
     */
    private Store.User her, him;

    /** a goddess and a man with 100 earnest money who likes her (no daily reward changes his balance) */
    private void goddessAndSuitor() {
        // Both accounts use the password that signIn passes, so tests sign in by phone number
        // alone.
        her = AppDriver.server().createUser("13900000001", "secret12", "小美", "FEMALE", null, 3);
        him = AppDriver.server().createUser("13900000002", "secret12", "阿明", "MALE", null, 0);
        // A zero daily reward keeps the balance at exactly 100, so after a 10-coin rose the test
        // can expect 90.
        synchronized (AppDriver.server().state()) {
            him.earnestBalance = 100;
            AppDriver.server().state().dailyReward = 0;
        }
        // The like is what lets the suitor open the gift dialog; a goddess he has not liked is
        // refused with a toast.
        AppDriver.server().like(him.id, her.id);
    }

    /** the dialog on screen, or null */
    static Dialog dialog() {
        // The latest dialog stays returned after it is dismissed, so the isShowing filter is what
        // makes this null once it is put away; the null checks rely on that.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** signs in and puts away the dialog the start may show (the daily reward) */
    static void signIn(AppDriver app, String phone) {
        app.signIn(phone, "secret12");
        // Only dismissed when one is showing, so a start with no reward dialog passes through.
        if (dialog() != null) {
            dialog().dismiss();
        }
    }

    /** taps the first goddess card of the male home's goddess list */
    private void openFirstGoddessFromHome() {
        List<View> cards = new ArrayList<>();
        AppDriver.waitFor("goddess cards", () -> {
            // Each poll starts from an empty list, so a retry does not pile up duplicates from
            // earlier passes.
            cards.clear();
            cards(app.top().getWindow().getDecorView(), cards);
            return !cards.isEmpty();
        });
        // The first card in depth-first order through the window is taken.
        app.click(cards.get(0));
        assertEquals(UserDetailActivity.class, app.next().getClass());
    }

    /**
     * Pre-order walk of the tree; isShown drops cards that are hidden themselves or under a hidden
     * parent.
     */
    private static void cards(View v, List<View> out) {
        if (v instanceof GoddessCardView && v.isShown()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                cards(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private void openDetailOf(Store.User u) {
        app.launch(UserDetailActivity.createIntent(app.top(), u.id));
    }

    @Test
    public void job37SendAGiftFromTheUserDetail() {
        goddessAndSuitor();
        signIn(app, "13900000002");
        openFirstGoddessFromHome();
        app.clickText("送礼物");
        Dialog present = dialog();
        assertTrue(present instanceof PresentDialog);
        // The shown texts are the failure message, so a mismatch prints what the dialog held.
        assertTrue(texts(present).toString(), texts(present).containsAll(List.of("玫瑰", "10诚意金", "钻戒", "520诚意金", "我的诚意金：100")));
        // The rose is item g1 at 10 coins: 100 - 10 = 90, as the checks below expect.
        clickIn(present, "玫瑰");
        clickIn(present, "赠送");

        assertEquals("送礼物成功！", AppDriver.toast());
        assertFalse(present.isShowing());
        synchronized (AppDriver.server().state()) {
            Store.Gift g = AppDriver.server().state().gifts.get(0);
            assertEquals(List.of(him.id, her.id, "g1"), List.of(g.from, g.to, g.itemId));
            assertEquals(90, him.earnestBalance);
        }
        // Reopening the dialog must show the lowered balance, so the client reads it again rather
        // than keeping the old 100.
        app.clickText("送礼物");
        assertTrue(texts(dialog()).contains("我的诚意金：90"));
    }

    @Test
    public void job38GiftInboxListsAcceptsAndClears() {
        goddessAndSuitor();
        // g2 is given before g1, so the server list holds g2 at index 0 and the rose at index 1;
        // the checks below show that the first "签收" on screen accepts the rose, the newer gift.
        AppDriver.server().giveGift(him.id, her.id, "g2");
        AppDriver.server().giveGift(him.id, her.id, "g1");
        signIn(app, "13900000001");
        app.openChatTab();
        app.clickText("礼物通知");
        app.settle();
        assertEquals(GiftNotificationActivity.class, app.top().getClass());
        assertTrue(app.texts().containsAll(List.of("阿明", "巧克力", "30诚意金 魅力值+30", "玫瑰")));

        int charm;
        synchronized (AppDriver.server().state()) {
            // Snapshot of her charm before accepting, so the check is a +10 delta for the rose.
            charm = her.charmScore;
        }
        app.clickText("签收");
        assertEquals(ChatActivity.class, app.settle().getClass());
        assertTrue(app.texts().contains("送你一份价值10诚意金的礼物：玫瑰"));
        synchronized (AppDriver.server().state()) {
            assertEquals("ACCEPTED", AppDriver.server().state().gifts.get(1).status);
            assertEquals("WAIT_FOR_ACCEPT", AppDriver.server().state().gifts.get(0).status);
            assertEquals(charm + 10, her.charmScore);
        }
        app.back();
        // After going back, the accepted row reads "已签收" and the chocolate row still offers "签收".
        assertTrue(app.texts().containsAll(List.of("已签收", "签收")));
        // a refresh that the server refuses ends, so the next pull loads again
        AppDriver.server().failNext("gift/notifications", "");
        app.pullDown(app.view(R.id.list));
        AppDriver.server().giveGift(him.id, her.id, "g1");
        app.pullDown(app.view(R.id.list));
        assertEquals(app.screen(), 2, app.texts().stream().filter("玫瑰"::equals).count());

        app.clickText("清空");
        assertEquals("清空所有礼物通知？", AppDriver.dialogMessage());
        confirm();
        assertFalse(app.texts().contains("巧克力"));
        synchronized (AppDriver.server().state()) {
            // Clearing flags every gift as cleared on the server, as well as emptying the list.
            assertTrue(AppDriver.server().state().gifts.stream().allMatch(g -> g.cleared));
        }
    }

    @Test
    public void job39MyGiftsAndAnotherGoddessesGifts() {
        goddessAndSuitor();
        Store.User rival = AppDriver.server().createUser("13900000003", "secret12", "小丽", "FEMALE", null, 3);
        synchronized (AppDriver.server().state()) {
            him.earnestBalance = 1000;
            for (String item : new String[] {"g2", "g2", "g3"}) {
                // The returned gift record is edited in place, inside the lock, to mark it
                // accepted.
                AppDriver.server().giveGift(him.id, her.id, item).status = "ACCEPTED";
            }
            // The rival ends up with one accepted rose and one pending g4. The next screen shows
            // "x1" and omits the ring, so only accepted gifts are listed.
            AppDriver.server().giveGift(him.id, rival.id, "g1").status = "ACCEPTED";
            AppDriver.server().giveGift(him.id, rival.id, "g4");
        }
        signIn(app, "13900000003");
        app.click(R.id.tab_avatar);
        app.settle();
        app.click(R.id.gifts);
        assertEquals(MyGiftsActivity.class, app.settle().getClass());
        List<String> mine = app.texts();
        assertTrue(mine.toString(), mine.containsAll(List.of("玫瑰", "x1", "阿明")));
        assertFalse(mine.contains("钻戒"));

        app.back();
        openDetailOf(her);
        app.clickText("收到的礼物");
        assertEquals(UserGiftActivity.class, app.settle().getClass());
        List<String> hers = app.texts();
        // Her accepted gifts are grouped per item with counts: g2 twice gives "x2", g3 once gives
        // "x1". The rose went to the rival, so it is absent.
        assertTrue(hers.toString(), hers.containsAll(List.of("巧克力", "x2", "香水", "x1")));
        assertFalse(hers.contains("玫瑰"));
    }

    @Test
    public void aGiftNeedsALikedUnblockedGoddessAndTheMoneyForIt() {
        goddessAndSuitor();
        // Never liked, so the client refuses before any dialog opens.
        Store.User notLiked = AppDriver.server().createUser("13900000004", "secret12", "小红", "FEMALE", null, 3);
        Store.User blocked = AppDriver.server().createUser("13900000005", "secret12", "小兰", "FEMALE", null, 3);
        AppDriver.server().like(him.id, blocked.id);
        synchronized (AppDriver.server().state()) {
            him.earnestBalance = 20;
            // A block is stored as a "from|to" key; this one is for a goddess he does like, so the
            // block alone causes the refusal.
            AppDriver.server().state().blocks.add(him.id + "|" + blocked.id);
        }
        signIn(app, "13900000002");
        openDetailOf(notLiked);
        app.clickText("送礼物");
        assertEquals("喜欢女神后才能送礼物", AppDriver.toast());
        assertNull(dialog());
        openDetailOf(blocked);
        app.clickText("送礼物");
        assertEquals("不能给已拉黑的女神送礼", AppDriver.toast());
        assertNull(dialog());

        openDetailOf(her);
        app.clickText("送礼物");
        Dialog present = dialog();
        clickIn(present, "巧克力");
        // At 20 coins the 30-coin chocolate disables sending and the 10-coin rose enables it, so
        // the client compares price with the known balance.
        assertFalse("30 > 20: sending is off", inDialog(present, "赠送").isEnabled());
        clickIn(present, "玫瑰");
        assertTrue(inDialog(present, "赠送").isEnabled());
        synchronized (AppDriver.server().state()) {
            // The server balance drops below the rose's price after the client's check, so only
            // the server can refuse: no gift is stored and the balance stays 5.
            him.earnestBalance = 5; // spent on another phone meanwhile
        }
        clickIn(present, "赠送");
        assertEquals("诚意金余额不足，请充值", AppDriver.toast());
        synchronized (AppDriver.server().state()) {
            assertTrue(AppDriver.server().state().gifts.isEmpty());
            assertEquals(5, him.earnestBalance);
        }

        app.clickText("送礼物");
        clickIn(dialog(), "购买诚意金");
        assertEquals(MyEarnestMoneyActivity.class, app.settle().getClass());
        assertTrue(app.texts().contains("5"));
    }

    @Test
    public void aGiftRefundedMeanwhileCannotBeAccepted() {
        goddessAndSuitor();
        Store.Gift gift = AppDriver.server().giveGift(him.id, her.id, "g1");
        signIn(app, "13900000001");
        app.openChatTab();
        app.clickText("礼物通知");
        app.settle();
        synchronized (AppDriver.server().state()) {
            // The status changes after the inbox has loaded, so the row still offers "签收". The
            // server's refusal keeps the screen and creates no chat.
            gift.status = "REFUNDED";
        }
        app.clickText("签收");
        assertEquals("礼物已处理", AppDriver.toast());
        assertEquals(GiftNotificationActivity.class, app.settle().getClass());
        synchronized (AppDriver.server().state()) {
            assertTrue(AppDriver.server().state().chats.isEmpty());
        }
    }
}
