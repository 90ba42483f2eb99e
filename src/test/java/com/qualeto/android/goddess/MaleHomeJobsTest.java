/*
 * Drives the male home screens against the stub server. male() and goddess() seed accounts,
 * postCall seeds calls, and locateAt feeds a GPS fix through the shadowed location service. Lists
 * are read from their adapters rather than the screen: goddessesShown, feed and notifications
 * unwrap the header/footer wrapper to get ids or call contents in order. loadMore scrolls until
 * the footer hint shows, then taps it, so "no more pages" means the hint stays hidden after the
 * last page. Server records are read and edited inside synchronized blocks on server().state().
 */
package com.qualeto.android.goddess;

import static com.qualeto.android.goddess.AppDriver.confirm;
import static com.qualeto.android.goddess.AppDriver.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.activity.GoddessCallDetailActivity;
import com.qualeto.android.goddess.ui.activity.GoddessCallNotificationActivity;
import com.qualeto.android.goddess.ui.activity.HotCityActivity;
import com.qualeto.android.goddess.ui.activity.MainActivity;
import com.qualeto.android.goddess.ui.activity.NearbyGoddessActivity;
import com.qualeto.android.goddess.ui.activity.ReplyGoddessCallActivity;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.ui.activity.earnest.MyEarnestMoneyActivity;
import com.qualeto.android.goddess.ui.activity.position.PositionActivity;
import com.qualeto.android.goddess.ui.adapter.GoddessAdapter;
import com.qualeto.android.goddess.ui.adapter.GoddessCallNotificationAdapter;
import com.qualeto.android.goddess.ui.adapter.call.CallListAdapter;
import com.qualeto.android.goddess.ui.fragment.GoddessCallFragment;
import com.qualeto.android.goddess.ui.fragment.GoddessFragment;
import com.qualeto.android.goddess.ui.widget.SectionCheckBoxItemView;
import com.qualeto.android.goddess.ui.widget.goddess.GoddessCardView;
import com.qualeto.android.goddess.ui.widget.listview.XListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * The male home jobs (MaleHomeFragment): goddesses of a city, nearby goddesses, choosing a city,
 * the calls feed, replying to a call with earnest money, and the new-call notifications.
 */
public class MaleHomeJobsTest extends AppTestBase {

    /**
     * Every seeded account shares PWD, and ME is the number male() creates, so app.signIn(ME, PWD)
     * signs in that user.
     */
    static final String PWD = "secret12", ME = "13800000010";
    /**
     * BEIJING is null, so Beijing goddesses are created with no city id. The tests expect them in
     * the lists shown before any city is chosen, and after choosing any city.
     */
    static final String BEIJING = null, SHANGHAI = "310100", HANGZHOU = "330100", GUANGZHOU = "440100";

    // ---- the jobs, one test each

    @Test
    public void browseGoddessesOfTheCityRefreshLoadMoreAndOpenOne() {
        Store.User me = male(0);
        List<String> beijing = new ArrayList<>();
        // 22 goddesses with phone suffixes 10 to 31: a first page of 20, then a second page of 2.
        for (int i = 0; i < 22; i++) beijing.add(goddess("139001000" + (10 + i), "北京女" + i, BEIJING).id);
        goddess("13900200000", "上海女", SHANGHAI);
        app.signIn(ME, PWD);

        XListView list = list(GoddessFragment.class);
        assertEquals(20, goddessesShown(list).size());
        assertTrue(beijing.containsAll(goddessesShown(list)));
        loadMore(list);
        assertEquals(new HashSet<>(beijing), new HashSet<>(goddessesShown(list)));
        assertEquals(22, goddessesShown(list).size());
        assertFalse("no more pages", footer(list).isShown());

        // Created after the first load; the pull-down must put her first, so newest accounts come
        // first.
        Store.User newcomer = goddess("13900300000", "新来的", BEIJING);
        app.pullDown(list);
        assertEquals(newcomer.id, goddessesShown(list).get(0));
        assertFalse("the header is gone after the refresh", app.texts().contains("正在加载…"));

        app.click(cards(list).get(0));
        Activity detail = app.next();
        assertEquals(UserDetailActivity.class, detail.getClass());
        // The detail screen gets the chosen goddess through the "userId" extra.
        assertEquals(newcomer.id, detail.getIntent().getStringExtra("userId"));
        synchronized (server().state()) {
            assertTrue("the server saw the visit", server().state().visits.stream().anyMatch(v -> v.from.equals(me.id) && v.to.equals(newcomer.id)));
        }
    }

    @Test
    public void nearbyGoddessesAreSortedByDistanceFromTheLocation() {
        Store.User me = male(0);
        goddess("13900000001", "广州女", GUANGZHOU);
        goddess("13900000002", "北京女", BEIJING);
        goddess("13900000003", "上海女", SHANGHAI);
        goddess("13900000004", "杭州女", HANGZHOU);
        app.signIn(ME, PWD);
        // The fix reaches the server: her lat is checked within 0.01 degrees.
        locateAt(30.25, 120.17);
        synchronized (server().state()) {
            assertEquals("the server holds the reported location", 30.25, me.lat, 0.01);
        }

        app.clickText("附近的女神");
        assertEquals(NearbyGoddessActivity.class, app.next().getClass());
        List<String> texts = app.texts();
        // indexOf gives -1 for a missing name, so hz >= 0 plus the chain checks presence and the
        // order from nearest to farthest.
        int hz = texts.indexOf("杭州女"), sh = texts.indexOf("上海女"), gz = texts.indexOf("广州女"), bj = texts.indexOf("北京女");
        assertTrue(app.screen(), hz >= 0 && hz < sh && sh < gz && gz < bj);
    }

    @Test
    public void chooseTheLocatedCityAndTheListsFollow() {
        Store.User me = male(0);
        Store.User bj = goddess("13900000001", "北京女", BEIJING);
        Store.User sh = goddess("13900000002", "上海女", SHANGHAI);
        server().postCall(bj.id, "北京的呼叫", true);
        server().postCall(sh.id, "上海的呼叫", true);
        app.signIn(ME, PWD);
        assertEquals("城市", this.<TextView>viewOn(R.id.city).getText().toString());

        app.click(R.id.city);
        assertEquals(HotCityActivity.class, app.next().getClass());
        // Touch mode comes before locating, so no hot-city row starts selected.
        touchMode();
        assertTrue(app.texts().containsAll(List.of("北京", "上海", "广州")));
        // A Shanghai fix fills the located-city row, and tapping that row chooses the city.
        locateAt(31.22, 121.46);
        assertEquals("上海", app.<TextView>view(R.id.current_city_view).getText().toString());
        app.click(R.id.current_city_view);

        assertEquals(MainActivity.class, app.settle().getClass());
        assertEquals("上海", this.<TextView>viewOn(R.id.city).getText().toString());
        // Choosing a city refilters both home lists: only the Shanghai goddess and only the
        // Shanghai call remain.
        assertEquals(List.of(sh.id), goddessesShown(list(GoddessFragment.class)));
        assertEquals(List.of("上海的呼叫"), feed());
        synchronized (server().state()) {
            assertEquals(31.22, me.lat, 0.01);
        }
    }

    @Test
    public void browseTheCallsFeedAndOpenAPositionCallOnTheMap() throws Exception {
        Store.User me = male(0);
        Store.User her = goddess("13900000001", "小美", BEIJING);
        Store.User far = goddess("13900000002", "上海女", SHANGHAI);
        Store.Call first = server().postCall(her.id, "先发的呼叫", true);
        // Coordinates are set on the posted call afterwards, inside the lock, which makes it a
        // position call with a map.
        Store.Call position = server().postCall(her.id, "我在国贸", true);
        synchronized (server().state()) {
            position.lat = 39.909;
            position.lon = 116.46;
        }
        server().postCall(far.id, "上海的呼叫", true);
        app.signIn(ME, PWD);

        app.clickText("呼叫");
        // Tapping the calls tab moves the home pager to page 1.
        assertEquals(1, this.<ViewPager>viewOn(R.id.view_pager).getCurrentItem());
        // Newest first, and the Shanghai call is absent because no city is chosen.
        assertEquals(List.of("我在国贸", "先发的呼叫"), feed());

        app.click(app.scrollTo(list(GoddessCallFragment.class), "先发的呼叫"));
        assertEquals(GoddessCallDetailActivity.class, app.next().getClass());
        synchronized (server().state()) {
            assertTrue("the server counted the view", server().state().events.stream()
                    .anyMatch(e -> e.callId.equals(first.id) && e.userId.equals(me.id) && e.type.equals("CALL_BROWSED")));
        }
        app.back();

        // The row's image view, found through the row holding the text, is what opens the map.
        app.click(AppDriver.rowOf(app.scrollTo(list(GoddessCallFragment.class), "我在国贸")).findViewById(R.id.image));
        assertEquals(PositionActivity.class, app.next().getClass());
        locateAt(39.90, 116.30);
        // the marker waits for her avatar, fetched on a thread of its own
        AppDriver.waitFor("her marker on the map", () -> {
            try {
                // userMarker is private on the map activity and read by reflection; the checked
                // exception is rethrown as AssertionError because the poll condition cannot throw
                // it.
                return field(app.top(), "userMarker") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Marker marker = (Marker) field(app.top(), "userMarker");
        assertEquals(39.909, marker.getPosition().latitude, 0.01);
        assertEquals(116.46, marker.getPosition().longitude, 0.01);
    }

    @Test
    public void replyToACallWithEarnestMoneyRechargeWhenShort() {
        // A balance of 30: 500 is refused as short, while 20 is paid, leaving exactly before - 20.
        Store.User me = male(30);
        Store.User her = goddess("13900000001", "小美", BEIJING);
        Store.Call call = server().postCall(her.id, "今晚看电影", true);
        app.signIn(ME, PWD);
        openCall("今晚看电影");

        app.click(app.scrollTo("喜欢并抢回应"));
        assertEquals(ReplyGoddessCallActivity.class, app.next().getClass());
        synchronized (server().state()) {
            // Reserving does two things on the server: it records a reservation for this user and
            // adds his like for her.
            assertTrue(call.reservations.containsKey(me.id));
            assertNotNull("reserving likes her", server().state().likes.stream().filter(l -> l.from.equals(me.id) && l.to.equals(her.id)).findFirst().orElse(null));
        }
        app.type(R.id.reply_content, "我来了");
        // The money box is checked before an amount is typed; the amount field is only filled
        // after that.
        app.click(app.<SectionCheckBoxItemView>view(R.id.money).getCheckBox());
        app.type(R.id.raise_awareness_earnest_money, "500");
        app.clickText("发布");
        assertEquals("诚意金余额不足，请充值", AppDriver.toast());
        app.click(R.id.btn_recharge);
        assertEquals(MyEarnestMoneyActivity.class, app.next().getClass());
        // After recharge and back, the reply screen still holds the content, so only the amount is
        // typed again.
        app.back();

        int before;
        synchronized (server().state()) {
            before = me.earnestBalance;
            assertTrue(server().state().replies.isEmpty());
        }
        app.type(R.id.raise_awareness_earnest_money, "20");
        app.clickText("发布");
        // A successful publish closes the reply screen back to the call detail, where the reply
        // then shows.
        assertEquals(GoddessCallDetailActivity.class, app.returned().getClass());
        synchronized (server().state()) {
            Store.Reply reply = server().state().replies.get(0);
            assertEquals("我来了", reply.content);
            assertEquals(20, reply.earnest);
            assertEquals(before - 20, me.earnestBalance);
        }
        assertNotNull(app.scrollTo("我来了"));
    }

    @Test
    public void newCallNotificationsListAndClear() {
        Store.User me = male(0);
        Store.User her = goddess("13900000001", "小美", BEIJING);
        server().postCall(her.id, "第一个呼叫", true);
        server().postCall(her.id, "第二个呼叫", true);
        app.signIn(ME, PWD);
        app.openChatTab();

        app.clickText("呼叫通知");
        assertEquals(GoddessCallNotificationActivity.class, app.next().getClass());
        // Newest call first.
        assertEquals(List.of("第二个呼叫", "第一个呼叫"), notifications());

        app.clickText("清空");
        confirm();
        assertEquals(List.of(), notifications());
        // The button and its parents are checked, since a disabled parent also blocks input.
        assertFalse("nothing left to clear", enabled(app.withText("清空")));
        synchronized (server().state()) {
            assertTrue(server().state().callNotices.stream().noneMatch(n -> n.userId.equals(me.id)));
        }
    }

    // ---- the rules these jobs rest on

    @Test
    public void replyRulesAmountChecksAndServerRefusals() {
        Store.User me = male(30);
        Store.User her = goddess("13900000001", "小美", BEIJING);
        Store.Call open = server().postCall(her.id, "一起吃饭", true);
        Store.Call full = server().postCall(her.id, "人已经满了", true);
        synchronized (server().state()) {
            // A limit of 0 makes the server refuse any reservation on this call.
            full.limit = 0;
        }
        app.signIn(ME, PWD);

        // the server refuses the reservation of a full call: its message, and no reply screen
        openCall("人已经满了");
        app.click(app.scrollTo("喜欢并抢回应"));
        assertEquals("回应人数已满", AppDriver.toast());
        assertEquals(GoddessCallDetailActivity.class, app.settle().getClass());
        app.back();

        app.click(app.scrollTo(list(GoddessCallFragment.class), "一起吃饭"));
        app.next();
        app.click(app.scrollTo("喜欢并抢回应"));
        assertEquals(ReplyGoddessCallActivity.class, app.next().getClass());
        assertFalse("nothing to publish yet", enabled(app.withText("发布")));
        app.type(R.id.reply_content, "我来了");
        app.click(app.<SectionCheckBoxItemView>view(R.id.money).getCheckBox());
        // Both an empty and a zero amount give the same toast, with the money box checked.
        for (String amount : new String[] {"", "0"}) {
            app.type(R.id.raise_awareness_earnest_money, amount);
            app.clickText("发布");
            assertEquals("amount \"" + amount + "\"", "请填写正确的金额", AppDriver.toast());
        }
        // the reservation ran out meanwhile: the server's message, the screen stays, nothing is paid
        synchronized (server().state()) {
            // The reservation time is set to 1 ms ago, which expires it before publishing.
            open.reservations.put(me.id, System.currentTimeMillis() - 1);
        }
        app.type(R.id.raise_awareness_earnest_money, "10");
        app.clickText("发布");
        assertEquals("预约已过期，请重新回应", AppDriver.toast());
        assertEquals(ReplyGoddessCallActivity.class, app.top().getClass());
        synchronized (server().state()) {
            assertTrue(server().state().replies.isEmpty());
            // The balance is checked as >= 30 and not ==, so any payment would show as a drop
            // below 30.
            assertTrue(me.earnestBalance >= 30);
        }
    }

    @Test
    public void aCallDeletedMeanwhileClosesItsDetailAndLeavesTheFeed() {
        male(0);
        Store.User her = goddess("13900000001", "小美", BEIJING);
        server().postCall(her.id, "还在的呼叫", true);
        Store.Call gone = server().postCall(her.id, "要删的呼叫", true);
        app.signIn(ME, PWD);
        app.clickText("呼叫");
        assertEquals(List.of("要删的呼叫", "还在的呼叫"), feed());
        synchronized (server().state()) {
            // Deleted after the feed loaded, so the row is still there to tap. Opening it toasts,
            // returns to the home screen, and the feed drops it.
            gone.deleted = true;
        }

        app.click(app.scrollTo(list(GoddessCallFragment.class), "要删的呼叫"));
        app.next();
        assertEquals("约会不存在或已删除", AppDriver.toast());
        assertEquals(MainActivity.class, app.returned().getClass());
        assertEquals(List.of("还在的呼叫"), feed());
    }

    @Test
    public void nearbyPagingEndsWithoutRepeatingGoddesses() {
        male(0);
        goddess("13900000001", "上海女", SHANGHAI);
        goddess("13900000002", "杭州女", HANGZHOU);
        app.signIn(ME, PWD);
        app.clickText("附近的女神");
        app.next();
        XListView list = app.view(R.id.list_view);
        // Adapter count minus header and footer views is the number of goddess rows: 2.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // Loading again adds no row and hides the footer, so the second page repeats nothing.
        loadMore(list);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertFalse("no more pages", footer(list).isShown());
    }

    @Test
    public void cityChoiceWhenLocatingFailsAHotCityAndAnyCity() {
        male(0);
        Store.User bj = goddess("13900000001", "北京女", BEIJING);
        Store.User sh = goddess("13900000002", "上海女", SHANGHAI);
        server().postCall(bj.id, "北京的呼叫", true);
        server().postCall(sh.id, "上海的呼叫", true);
        app.signIn(ME, PWD);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the located-city row reads "不限"; once it is turned back on, a tap shows
        // "自动定位" until the next fix names the city.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        // no location: the located-city row says so; a tap on it tries again
        app.click(R.id.city);
        app.next();
        TextView located = app.view(R.id.current_city_view);
        assertEquals("不限", located.getText().toString());
        touchMode();
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.click(located);
        assertEquals("自动定位", located.getText().toString());
        locateAt(39.9, 116.4);
        assertEquals("北京", located.getText().toString());

        // a hot city where nobody is yet: both lists say so
        app.clickItem("广州");
        assertEquals(MainActivity.class, app.returned().getClass());
        assertEquals("广州", this.<TextView>viewOn(R.id.city).getText().toString());
        assertEquals(List.of(), goddessesShown(list(GoddessFragment.class)));
        assertTrue(AppDriver.texts(list(GoddessFragment.class)).contains("暂未发现女神"));
        assertEquals(List.of(), feed());
        assertTrue(app.texts().contains("暂无呼叫"));

        // any city: back to the title and the user's own city
        app.click(R.id.city);
        app.next();
        // Choosing any city resets the title to "城市" and the lists to the Beijing account and call
        // only.
        app.click(R.id.no_city_view);
        assertEquals(MainActivity.class, app.returned().getClass());
        assertEquals("城市", this.<TextView>viewOn(R.id.city).getText().toString());
        assertEquals(List.of(bj.id), goddessesShown(list(GoddessFragment.class)));
        assertEquals(List.of("北京的呼叫"), feed());
    }

    @Test
    public void feedAndNotificationsPageOn() {
        male(0);
        Store.User her = goddess("13900000001", "小美", BEIJING);
        // Calls 1 to 21 in posting order. The feed shows 21 first, 20 per page, then the last one,
        // then no more.
        for (int i = 1; i <= 21; i++) server().postCall(her.id, "呼叫" + i, true);
        app.signIn(ME, PWD);
        app.clickText("呼叫");
        XListView list = list(GoddessCallFragment.class);
        assertEquals(20, feed().size());
        assertEquals("呼叫21", feed().get(0));

        loadMore(list);
        assertEquals(21, feed().size());
        assertEquals("呼叫1", feed().get(20));
        loadMore(list);
        assertEquals(21, feed().size());
        assertFalse("no more pages", footer(list).isShown());

        // the new-call notifications of the same 21 calls page on by the last notification
        app.openChatTab();
        app.clickText("呼叫通知");
        app.next();
        XListView notices = app.view(R.id.list);
        assertEquals(20, notifications().size());
        loadMore(notices);
        assertEquals(21, notifications().size());
        assertEquals("呼叫1", notifications().get(20));
        loadMore(notices);
        assertFalse("no more pages", footer(notices).isShown());
    }

    // ---- helpers

    /** the signed-in user to be: a man in Beijing with this much earnest money */
    static Store.User male(int balance) {
        // No city id, so the user counts with the Beijing (null) goddesses.
        Store.User me = server().createUser(ME, PWD, "阿明", "MALE", null, 0);
        synchronized (server().state()) {
            me.earnestBalance = balance;
        }
        return me;
    }

    static Store.User goddess(String phone, String nick, String cityId) {
        return server().createUser(phone, PWD, nick, "FEMALE", cityId, 0);
    }

    /** the device's location provider reports a fix, as GPS would */
    static void locateAt(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A fix with 20 m accuracy and the current time. simulateLocation hands it to the
        // registered listeners, and idle runs the work they post.
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lon);
        loc.setAccuracy(20);
        loc.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(loc);
        AppDriver.idle();
    }

    /**
     * The screen as after the user's first touch: in touch mode, where no list row is selected
     * (Robolectric's window starts out of touch mode, where ListView selects its first row and
     * the views in it report isSelected()).
     */
    void touchMode() {
        try {
            // getViewRootImpl and touchModeChanged are reached by reflection; any failure there is
            // rethrown unchecked and ends the test.
            Object root = View.class.getMethod("getViewRootImpl").invoke(app.top().getWindow().getDecorView());
            root.getClass().getMethod("touchModeChanged", boolean.class).invoke(root, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppDriver.idle();
    }

    /** the list of one of the home pages */
    XListView list(Class<? extends Fragment> page) {
        // The first fragment of the requested class on the top activity gives its R.id.listView.
        // If none matches, the failure message names the screen.
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.listView);
        }
        throw new AssertionError("no " + page.getSimpleName() + " on " + app.screen());
    }

    /** the ids of the goddesses the goddess list shows, in order */
    static List<String> goddessesShown(XListView list) {
        // XListView wraps the adapter for its header and footer, so it is unwrapped first. Each
        // row holds several users, flattened in row order.
        GoddessAdapter adapter = (GoddessAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> ids = new ArrayList<>();
        for (int row = 0; row < adapter.getCount(); row++) for (User u : adapter.getUsersAt(row)) ids.add(u.getId());
        return ids;
    }

    static List<GoddessCardView> cards(View v) {
        List<GoddessCardView> out = new ArrayList<>();
        if (v instanceof GoddessCardView && v.isShown()) out.add((GoddessCardView) v);
        // The same pre-order walk as the gift tests, returning a new list per call; only shown
        // cards count.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(cards(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static View footer(XListView list) {
        // The footer hint being shown is how loadMore and the tests tell that more pages are
        // offered.
        return list.findViewById(R.id.xlist_view_footer_hint_textview);
    }

    /** scrolls to the end of a list and taps its "查看更多" footer */
    void loadMore(XListView list) {
        // The selection steps down from the first visible row until the footer shows or the rows
        // run out; if it never shows, the assertion below fails.
        for (int i = list.getFirstVisiblePosition(); i < list.getCount() && !footer(list).isShown(); i++) {
            list.setSelection(i);
            AppDriver.idle();
        }
        assertTrue("the footer offers more", footer(list).isShown());
        assertEquals("查看更多", ((TextView) footer(list)).getText().toString());
        app.click(footer(list));
    }

    /** the contents of the calls the feed shows, in order */
    List<String> feed() {
        CallListAdapter adapter = (CallListAdapter) ((HeaderViewListAdapter) list(GoddessCallFragment.class).getAdapter()).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(adapter.getCall(i).getContent());
        return out;
    }

    /** the contents of the calls the notification screen lists, in order */
    List<String> notifications() {
        ListView list = app.view(R.id.list);
        GoddessCallNotificationAdapter adapter = (GoddessCallNotificationAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        // Each notification item carries its call, and the call's content is what is compared.
        for (int i = 0; i < adapter.getCount(); i++) out.add(adapter.getItem(i).getCall().getContent());
        return out;
    }

    /** whether a view and all its parents take input */
    static boolean enabled(View v) {
        // Climbs while the parent is a View, stopping at the non-View root; a disabled view
        // anywhere gives false.
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (!v.isEnabled()) return false;
        return true;
    }

    /** the list row that holds a view */
    @SuppressWarnings("unchecked")
    <T extends View> T viewOn(int id) {
        // Looks up the id on the top activity's window. The cast is unchecked, so a wrong type
        // fails only where the caller uses the result.
        return (T) app.top().findViewById(id);
    }

    /** from the home screen: the calls tab, then the call's row */
    void openCall(String content) {
        app.clickText("呼叫");
        // withText does not scroll, so the call's row must already be on screen.
        app.click(app.withText(content));
        assertEquals(GoddessCallDetailActivity.class, app.next().getClass());
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones; setAccessible allows reading a private field.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
