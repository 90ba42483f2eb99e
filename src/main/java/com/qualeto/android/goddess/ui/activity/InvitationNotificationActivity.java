/*
 * Lists the invitation notifications held in the invitation store, with a tip header,
 * pull-to-refresh, load-more, and a menu item that clears them after a confirm dialog. onCreate
 * asks the chat manager to refresh invitations. The list is shown from the store on resume and
 * again on each InvitationNotificationListHolder event, which also rebuilds the menu. On resume
 * and on pause the session store's invitation session is set to the store's latest id. All
 * notifications are marked read when the activity is destroyed.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.model.event3.InvitationNotificationListHolder;
import com.qualeto.android.goddess.model.event2.ActiveFlag;
import com.qualeto.android.goddess.ui.adapter.InvitationNotificationAdapter;
import com.qualeto.android.goddess.ui.widget.TabType;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.DialogUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvitationNotificationActivity extends BaseActivity {
  private static final Logger logger = LoggerFactory.getLogger(InvitationNotificationActivity.class);

  private InvitationNotificationAdapter adapter;

  @Bind(R.id.invitation_list_view) XListView listView;
  @Bind(R.id.empty_view) TextView emptyView;

  public static void start(Context context) {
    context.startActivity(createIntent(context));
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, InvitationNotificationActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_invitation_notification);
    ButterKnife.bind(this);
    ViewUtils.setOverScrollNever(listView);

    app.getChatManager().refreshInvitations();

    listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.header_notification_tip, listView, false));

    listView.setOnRefreshListener(new InvitationRefreshListener(this));
    listView.setOnLoadMoreListener(new InvitationLoadMoreListener(this));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The clean item is green and enabled only when the store holds at least one notification;
    // otherwise it is gray and disabled. The list-holder event calls invalidateOptionsMenu so this
    // is worked out again.
    boolean enabled = app.getInvitationStore().getNotifications().size() > 0;
    MenuItem2 cleanItem = new MenuItem2("clean", ViewUtils.createColoredText(
        "清空", getResources().getColor(enabled ? R.color.palette_green : R.color.palette_lightest_gray)
    ));
    cleanItem.setEnabled(enabled);
    addMenu(cleanItem);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onMenuItemClicked(MenuItem2 item) {
    if (item.getId().equals("clean")) {
      DialogUtils.showConfirmDialog(this, "清空所有邀请通知？", new InvitationDialogListener(this));
    }

    super.onMenuItemClicked(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The same update runs in onPause, so the session holds the store's latest id both on entering
    // and on leaving the screen.
    app.getSessionStore().updateInvitationSession(0L, app.getInvitationStore().getLatestId());
    showNotifications(app.getInvitationStore().getNotifications());
  }

  @Override
  protected void onPause() {
    super.onPause();
    app.getSessionStore().updateInvitationSession(0L, app.getInvitationStore().getLatestId());
  }

  @Override
  protected void onDestroy() {
    app.getInvitationStore().markAllRead();
    super.onDestroy();
  }

  @Override
  protected void launchStartActivityAfterFinish() {
    // Starts MainActivity on the MALE_HOME tab.
    MainActivity.startWithTab(this, TabType.MALE_HOME);
  }

  private void showNotifications(List<InvitationNotification> invitations) {
    // The adapter and empty view are set up once, on the first call; later calls only replace the
    // notifications.
    if(adapter == null) {
      adapter = new InvitationNotificationAdapter(this);
      listView.setEmptyView(emptyView);
      listView.setAdapter(adapter);
    }
    adapter.setNotifications(invitations);
  }

  public void onEvent(InvitationNotificationListHolder event) {
    showNotifications(event.getInvitations());
    invalidateOptionsMenu();
  }

  public void onEvent(ActiveFlag event) {
    // While active, load-more stops and its availability follows isVisible. Afterwards refresh is
    // re-enabled, and load-more stays on only after success with more than 10 stored
    // notifications: 11 allow it, 10 do not.
    if (event.isActive()) {
      listView.stopLoadMore();
      listView.setPullLoadEnable(event.isVisible());
    } else {
      listView.setPullLoadEnable(event.isSuccess() && app.getInvitationStore().getNotifications().size() > 10);
      listView.setPullRefreshEnable(true);
      listView.setRefreshing(false);
    }
  }
}
