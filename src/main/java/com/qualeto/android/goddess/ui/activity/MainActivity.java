package com.qualeto.android.goddess.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.js.WebViewActivity;
import com.qualeto.android.goddess.model.entity.ActivityButton;
import com.qualeto.android.goddess.model.entity.Gender;
import com.qualeto.android.goddess.model.event.LifecycleAnchor;
import com.qualeto.android.goddess.model.event3.AppConfigHolder;
import com.qualeto.android.goddess.model.event3.CountHolder;
import com.qualeto.android.goddess.model.event2.RewardRecord;
import com.qualeto.android.goddess.ui.activity.authenticator.AccountGuidanceActivity;
import com.qualeto.android.goddess.ui.activity.position.MyPositionActivity;
import com.qualeto.android.goddess.ui.widget.FragmentTabHost;
import com.qualeto.android.goddess.ui.widget.RewordDialog;
import com.qualeto.android.goddess.ui.widget.TabBadge;
import com.qualeto.android.goddess.ui.widget.TabType;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.ViewUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tabbed home screen. Users who are not logged in, or whose profile is incomplete, are sent to the
 * matching setup screen before any views are created.
 */
public class MainActivity extends BaseCallImageHandlerActivity {
    private static final Logger log = LoggerFactory.getLogger(MainActivity.class);
    @Bind(android.R.id.tabhost)
    FragmentTabHost tabHost;
    TabBadge chatTab;
    TabBadge homeTab;
    @Bind(R.id.activity)
    SimpleDraweeView activity;

    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    /**
     * When true, a tap on the activity button collapses it instead of opening its page.
     */
    boolean expanded;
    /**
     * Delay in milliseconds before the activity button slides out. The margins are in dp and pass
     * through dpToPx.
     */
    private static final int START_DELAY = 5000;
    private static final int ANIMATE_DURATION = 400;
    private static final int ORIGIN_MARGIN_RIGHT = 0;
    private static final int TARGET_MARGIN_RIGHT = 74;
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With SINGLE_TOP added, an existing instance receives the intent in onNewIntent instead
        // of being recreated, so extras are handled in both places.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    private static Intent createTabIntent(Context context, TabType tabType) {
        Intent intent = createIntent(context);
        intent.putExtra("tabType", tabType);
        return intent;
    }

    public static void startWithTab(Context context, TabType tabType) {
        context.startActivity(createTabIntent(context, tabType));
    }

    public static void startWithPostCall(Context context) {
        Intent intent = createTabIntent(context, TabType.FEMALE_HOME);
        intent.putExtra("postCall", true);
        context.startActivity(intent);
    }

    public static void startForNewUser(Context context, boolean newUser) {
        Intent intent = createIntent(context);
        intent.putExtra("is_new_user", newUser);
        // A session cleared by AccountController starts this from the application context,
        // which has no task of its own.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guards return right after finish, so no layout, tabs or startup work happen for a
        // screen that is closing.
        if (!app.getAccountManager().isLoggedIn()) {
            AccountGuidanceActivity.start(this);
            finish();
            return;
        } else if (!app.getAccountManager().isProfileComplete()) { // 用户详情不完整
            PerfectProfileActivity.start(this);
            finish();
            return;
        }

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setupTabs();
        // Runs after setupTabs because it may switch the current tab.
        handleIntentExtras(getIntent().getExtras());
        app.getPushManager().loadConfig();
        // Must follow setupTabs, since showActivityButton reads the current tab.
        showActivityButton(app.getSettingsDao().getAppConfig().getActivityButton());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!app.getAccountManager().isLoggedIn()) {
            AccountGuidanceActivity.start(this);
            finish();
        } else if (!app.getAccountManager().isProfileComplete()) {
            PerfectProfileActivity.start(this);
            finish();
        } else {
            handleIntentExtras(intent.getExtras());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadBadge();
        // The server's unread counts (likes, visits, notices) for the badges; logout clears it.
        app.getStatsManager().poll();
        checkNewUserGuidance();
    }

    private void checkNewUserGuidance() {
        boolean isMale = app.getCurrentUser().getDetail().getGender() == Gender.MALE;

        if (isMale) {
            // getIntent is never replaced in onNewIntent, so this flag always comes from the
            // intent that created the activity.
            boolean isNewUser = getIntent().getBooleanExtra("is_new_user", false);
            // Male users get the guidance check when they are new or have made no call today.
            if (isNewUser || !DateFormatter.isToday(app.getServiceDao().getLastRewardTime())) {
                app.getAccountManager().claimReward(isNewUser);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The top of the visible display frame is the status bar height.
        Rect visibleBounds = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleBounds);
        app.getSettingsDao().setStatusBarHeight(visibleBounds.top);
    }

    private void setupTabs() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.tab_content);
        tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

        // Any gender other than FEMALE gets the male home tab.
        homeTab = app.getCurrentUser().getDetail().getGender() == Gender.FEMALE ? createTab(TabType.FEMALE_HOME) : createTab(
                TabType.MALE_HOME);
        chatTab = createTab(TabType.CHAT);

        homeTab.getView().setOnClickListener(new FirstTabClickListener(this));
        chatTab.getView().setOnClickListener(new SecondTabClickListener(this));
        tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        addMenu("city", 0, R.drawable.city_icon);
        return true;
    }

    @Override
    public void onMenuItemClicked(MenuItem2 menuItem) {
        String menuId = menuItem.getId();

        if (menuId.equals("city")) {
            MyPositionActivity.start(this);
        }
    }

    /**
     * Tabs are indexed in creation order: home is 0 and chat is 1.
     * setCurrentTab(tabType.getIndex()) and the tab-0 check in showActivityButton rely on this
     * order.
     */
    private TabBadge createTab(TabType type) {
        TabBadge tabBadge = new TabBadge(type);
        View indicatorView = LayoutInflater.from(this).inflate(R.layout.fragment_tab_badge, null);
        tabHost.addTab(tabHost.newTabSpec(tabBadge.getType().name()).setIndicator(indicatorView),
                tabBadge.getType().getFragmentClass(), null);
        tabBadge.bindView(indicatorView, false);
        return tabBadge;
    }

    private void handleIntentExtras(Bundle extras) {
        // Runs on every creation and every new intent, not only when extras are present.
        app.getChatManager().syncSessions();
        app.getPushManager().startLocation();
        // Payments that WeChat or Alipay reported but the server had not confirmed yet are checked again.
        app.getPayHelper().retryPendingPurchases();
        app.getUserService().loadCurrentUser();

        // An explicit checkUpdate extra forces a manual check. Otherwise an automatic check runs
        // at most once per day, only when the last check was before today.
        if (extras != null && extras.getBoolean("checkUpdate")) {
            checkUpdate(false);
        } else {
            if (DateFormatter.isBeforeToday(app.getSettingsDao().getLastCheckUpdateDate())) {
                checkUpdate(true);
            }
        }

        if (extras != null && extras.getSerializable("tabType") != null) {
            TabType tabType = (TabType) extras.getSerializable("tabType");
            tabHost.setCurrentTab(tabType.getIndex());
        }

        // Posted after the tab switch, so the female home tab is already current.
        if (extras != null && extras.getBoolean("postCall", false)) {
            EventBus.post(new LifecycleAnchor());
        }
    }

    private void checkUpdate(boolean autoCheck) {
        app.getUpdateManager().checkUpdate(this, autoCheck);
    }

    private void updateUnreadBadge() {
        int chatCount = app.getSessionStore().getTotalUnreadCount();
        chatTab.updateCount(chatCount, chatCount > 0, true);
    }

    public void onEvent(CountHolder holder) {
        int count = holder.getCount();
        chatTab.updateCount(count, count > 0, true);
    }

    public void onEvent(RewardRecord rewardRecord) {
        // A timestamp of 0 is treated as no reward, and no dialog is shown.
        if (rewardRecord.getTimestamp() != 0L) {
            new RewordDialog(this, rewardRecord.getReason()).showReward(rewardRecord.getTimestamp());
        }
    }

    public void onEvent(AppConfigHolder holder) {
        showActivityButton(holder.getConfig().getActivityButton());
    }

    void showActivityButton(ActivityButton button) {
        // The button shows only on the home tab and only when the config provides one.
        if(button != null && tabHost.getCurrentTab() == 0){
            activity.setImageURI(Uri.parse(button.getIconUrl()));
            ViewUtils.setViewVisibility(activity, View.VISIBLE);
            if (!expanded) {
                getShowAnimator().start();
            }
        }else {
            ViewUtils.setViewVisibility(activity, View.GONE);
        }
    }

    /**
     * The animator is built once, from the right margin at its first use. The start delay is set
     * again on every call, so each start waits START_DELAY.
     */
    private ValueAnimator getShowAnimator() {
        if (showAnimator == null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.getLayoutParams();
            showAnimator = ValueAnimator.ofInt(layoutParams.rightMargin, ViewUtils.dpToPx(TARGET_MARGIN_RIGHT));
            showAnimator.setDuration(ANIMATE_DURATION);
            showAnimator.setInterpolator(new OvershootInterpolator());
            showAnimator.addUpdateListener(new MarginSlideUpdateListener(this, layoutParams));
        }
        showAnimator.setStartDelay(START_DELAY);
        return showAnimator;
    }

    /**
     * No start delay here, so the collapse begins immediately.
     */
    private ValueAnimator getHideAnimator() {
        if (hideAnimator == null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.getLayoutParams();
            hideAnimator = ValueAnimator.ofInt(layoutParams.rightMargin, ORIGIN_MARGIN_RIGHT);
            hideAnimator.setDuration(ANIMATE_DURATION);
            hideAnimator.setInterpolator(new OvershootInterpolator());
            hideAnimator.addUpdateListener(new MarginSlideEndListener(this, layoutParams));
        }
        return hideAnimator;
    }

    @OnClick(R.id.activity)
    public void clickOnAppActivity() {
        if (expanded) {
            getHideAnimator().start();
            //animator will be started again 5 seconds later
            getShowAnimator().start();
        } else {
            WebViewActivity.start(this, false,
                    app.getSettingsDao().getAppConfig().getActivityButton().getActivityUrl());
        }
    }
}
