/*
 * Lists call notifications in a pull-to-refresh XListView backed by the call store. A refresh is
 * requested on create. The list is replaced from a GoddessCallNotificationListHolder event and
 * from the store on each resume. ReadyFlag events end the refresh or load-more spinner, decide
 * whether load-more stays enabled, and on success reset the call unread count. A clear menu item
 * is enabled only while the store holds notifications.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event3.GoddessCallNotificationListHolder;
import com.qualeto.android.goddess.model.event2.ReadyFlag;
import com.qualeto.android.goddess.ui.adapter.GoddessCallNotificationAdapter;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.DialogUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

public class GoddessCallNotificationActivity extends BaseActivity {
    @Bind(R.id.list)
    XListView listView;

    @Bind(R.id.empty)
    TextView emptyView;

    private GoddessCallNotificationAdapter adapter;

    public static void start(Context context) {
        Intent startIntent = new Intent(context, GoddessCallNotificationActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(startIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goddess_call_notification);
        ButterKnife.bind(this);

        adapter = new GoddessCallNotificationAdapter(this);
        listView.setAdapter(adapter);

        // The refresh request comes before the list spinner is started and before the listeners
        // are attached. The spinner stays up until a ReadyFlag stops it.
        app.getGoddessCallService().refreshCallNotifications();

        // Load-more starts disabled. The ReadyFlag handler turns it on only after a successful
        // non-empty result.
        listView.setLoadMoreEnabled(false);
        listView.startRefresh();
        listView.setOnRefreshListener(new GoddessCallNotificationRefreshListener(this));
        listView.setOnLoadMoreListener(new GoddessCallNotificationLoadMoreListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads whatever the store already holds, so the list can show before the network refresh
        // answers.
        adapter.setNotifications(app.getCallStore().getNotificationCallList().getGoddessCallNotifications());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen counts all call notifications as seen.
        app.getSessionStore().setCallUnreadCount(0L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void onEvent(GoddessCallNotificationListHolder goddessCallNotificationListHolder) {
        adapter.setNotifications(goddessCallNotificationListHolder.getNotifications());
        // The empty view is attached only after data arrives, so the empty text does not flash
        // during the first load.
        listView.setEmptyView(emptyView);
        // Re-runs onCreateOptionsMenu so the clear item's enabled state and color follow the new
        // list size.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Counts the store's list rather than the adapter's. An empty list gives a disabled item
        // drawn in the disabled green.
        boolean deletable = app.getCallStore().getNotificationCallList().getGoddessCallNotifications().size() > 0;

        CharSequence text = ViewUtils.createColoredText("清空",
                getResources().getColor(deletable ? R.color.v3_green : R.color.v3_green_disabled));
        MenuItem2 clearItem = new MenuItem2("clean", text);
        clearItem.setEnabled(deletable);

        addMenu(clearItem);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemClicked(MenuItem2 item) {
        if (item.getId().equals("clean")) {
            DialogUtils.showConfirmDialog(this, "清空所有呼叫通知？", new GoddessCallNotificationDialogListener(this));
        }
        super.onMenuItemClicked(item);
    }

    public void onEvent(ReadyFlag notice) {
        // The isReady branch closes a load-more pass, and isBusy then decides whether load-more
        // stays available. The other branch closes a refresh, and load-more is allowed only after
        // a success with at least one stored notification.
        if (notice.isReady()) {
            listView.stopLoadMore();
            listView.setLoadMoreEnabled(notice.isBusy());
        } else {
            listView.setLoadMoreEnabled(notice.isSuccess() && app.getCallStore().getNotificationCallList().getGoddessCallNotifications().size() > 0);
            listView.stopRefresh(true);
            listView.setLoading(false);
        }

        // On failure the error is toasted for a long duration. On success the list is redrawn and
        // the unread count is reset again.
        if (!notice.isSuccess()) {
            ToastUtils.showToastWithDuration(notice.getErrorMessage(), Toast.LENGTH_LONG);
        } else {
            adapter.notifyDataSetChanged();
            app.getSessionStore().setCallUnreadCount(0L);
        }
    }
}
