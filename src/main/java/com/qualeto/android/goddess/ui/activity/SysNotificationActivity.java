/*
 * Shows system notifications from the app's notification store in a list with pull-to-refresh and
 * load-more, plus a menu item that clears them after confirmation. onCreate asks the chat manager
 * to refresh; new lists arrive as SysNotificationListHolder events, and VisibilityFlag events
 * reset the list's refresh and load-more state. Each resume and pause passes the store's latest
 * notification id to the session store, and each resume also redraws the list from the store. The
 * after-finish start target is MainActivity on the MALE_HOME tab.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.SysNotification;
import com.qualeto.android.goddess.model.event3.SysNotificationListHolder;
import com.qualeto.android.goddess.model.event2.VisibilityFlag;
import com.qualeto.android.goddess.ui.adapter.SysNotificationAdapter;
import com.qualeto.android.goddess.ui.widget.TabType;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.DialogUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SysNotificationActivity extends BaseActivity {

    private static final Logger logger = LoggerFactory.getLogger(SysNotificationActivity.class);

    private SysNotificationAdapter adapter;
    @Bind(R.id.notification_list)
    XListView listView;

    @Bind(R.id.empty)
    TextView emptyView;

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        // NEW_TASK allows starting from a non-activity context; CLEAR_TOP removes activities above
        // an existing instance in the task.
        return new Intent(context, SysNotificationActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_notifications);
        ButterKnife.bind(this);
        ViewUtils.setOverScrollNever(listView);
        app.getChatManager().refreshSysNotifications();
        listView.setOnRefreshListener(new SysNotificationRefreshListener(this));
        listView.setOnLoadMoreListener(new SysNotificationLoadMoreListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The clean item is rebuilt on each menu creation: with at least one stored notification
        // it is enabled and drawn in the primary text colour, otherwise disabled and drawn in the
        // list header text colour.
        boolean notEmpty = app.getSysNotificationStore().getNotifications().size() > 0;
        CharSequence title = ViewUtils.createColoredText("清空", getResources().getColor(notEmpty ? R.color.abc_primary_text_light : R.color.xlistview_header_text));
        MenuItem2 clean = new MenuItem2("clean", title);
        clean.setEnabled(notEmpty);
        addMenu(clean);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemClicked(MenuItem2 item) {
        if (item.getId().equals("clean")) {
            // Only the "clean" id is handled here, and the confirm dialog's listener receives this
            // activity; the base handler still runs for every item.
            DialogUtils.showConfirmDialog(this, "清空所有系统通知？", new SysNotificationDeleteDialogListener(this));
        }
        super.onMenuItemClicked(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes 0 and the latest id on resume and again on pause, so the session store holds the
        // latest id both when the screen is entered and when it is left.
        app.getSessionStore().updateSysSession(0L, app.getSysNotificationStore().getLatestId());
        showNotifications(app.getSysNotificationStore().getNotifications());
    }

    @Override
    protected void onPause() {
        super.onPause();
        app.getSessionStore().updateSysSession(0L, app.getSysNotificationStore().getLatestId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void launchStartActivityAfterFinish() {
        MainActivity.startWithTab(this, TabType.MALE_HOME);
    }

    private void showNotifications(List<SysNotification> notifications) {
        // The adapter and empty view are attached on the first call only; later calls just replace
        // the adapter's list.
        if (adapter == null) {
            adapter = new SysNotificationAdapter(this);
            listView.setEmptyView(emptyView);
            listView.setAdapter(adapter);
        }
        adapter.setNotifications(notifications);
    }

    public void onEvent(SysNotificationListHolder holder) {
        showNotifications(holder.getNotifications());
        // Recreating the menu makes the clean item's enabled state and colour follow the new list.
        invalidateOptionsMenu();
    }

    public void onEvent(VisibilityFlag visibilityFlag) {
        // An active flag stops the refresh spinner and sets load-more from isVisible. Otherwise
        // load-more needs success and more than 10 stored notifications: 10 keeps it off, 11 turns
        // it on; refresh is re-enabled and the loading-more state cleared.
        if (visibilityFlag.isActive()) {
            listView.stopRefresh();
            listView.setLoadMoreEnabled(visibilityFlag.isVisible());
        } else {
            listView.setLoadMoreEnabled(visibilityFlag.isSuccess() && app.getSysNotificationStore().getNotifications().size() > 10);
            listView.setRefreshEnabled(true);
            listView.setLoadingMore(false);
        }
    }

}
