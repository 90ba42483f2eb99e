/*
 * Lists gift notifications, showing the notifications cached in the gift notification store at
 * once and then asking the chat manager to reload call replies. Results arrive as onEvent calls
 * that re-read the store into the adapter, settle the list's refresh and load-more indicators and
 * rebuild the clear menu item; a successful TextualNotice also opens a chat. The package-private
 * handler classes keep a reference to this activity and reach its app, adapter and list. On resume
 * and on stop the session store is given the store's first id.
 */
package com.qualeto.android.goddess.ui.activity.gift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.cache.GiftNotificationStore;
import com.qualeto.android.goddess.model.event2.EmptyResponse;
import com.qualeto.android.goddess.model.event2.TextualNotice;
import com.qualeto.android.goddess.model.event2.ToggleFlags;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.activity.ChatActivity;
import com.qualeto.android.goddess.ui.adapter.GiftNotificationAdapter;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.DialogUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import org.apache.commons.lang.StringUtils;

public class GiftNotificationActivity extends BaseActivity {

	/**
	 * Package-private so the ViewBinder can assign them.
	 */
	@Bind(R.id.list) XListView list;
	@Bind(R.id.empty) TextView empty;

	/**
	 * Package-private because GiftListLoadMoreHandler reads its last row as the paging cursor.
	 */
	GiftNotificationAdapter adapter;
	private GiftNotificationStore store;

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, GiftNotificationActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_gift_activity);
		ButterKnife.bind(this);
		store = app.getGiftNotificationStore();
		setupList();
		app.getChatManager().reloadCallReplies();
	}
	
	private void setupList() {
		TextView headerView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_gift_notification_list_header, list, false);
		headerView.setText("点击签收后将建立临时聊天并增加魅力值，24小时内未签收将退还礼物。");
		list.addHeaderView(headerView);
		// Load more starts off and is switched on only by a successful ToggleFlags whose isVisible
		// is true.
		list.setLoadMoreEnabled(false);
		adapter = new GiftNotificationAdapter();
		adapter.setListener(new GiftNotificationItemHandler(this));
		// The cached notifications are shown before the reload requested in onCreate has answered.
		adapter.setNotifications(store.loadNotifications());
		list.setEmptyView(empty);
		list.setAdapter(adapter);
		list.setRefreshEnabled(true);
		list.setOnRefreshListener(new GiftListRefreshHandler(this));
		list.setOnLoadMoreListener(new GiftListLoadMoreHandler(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Enabled state and color are derived from the store here; every onEvent handler calls
		// invalidateOptionsMenu so this runs again after the store changes.
		boolean hasNotification = app.getGiftNotificationStore().getNotifications() != null && app.getGiftNotificationStore().getNotifications().size() > 0;
		CharSequence title = ViewUtils.createColoredText("清空", getResources().getColor(hasNotification ? R.color.menu_normal : R.color.menu_disable));
		MenuItem2 menuItem = new MenuItem2("menu_clear",title);
		menuItem.setEnabled(hasNotification);
		addMenu(menuItem);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onMenuItemClicked(MenuItem2 item) {
		// StringUtils.equals is null-safe, so an item with a null id just falls through to super.
		if (StringUtils.equals("menu_clear", item.getId())) {
			DialogUtils.showConfirmDialog(this, "清空所有礼物通知？", new ClearGiftsConfirmHandler(this));
		}
		super.onMenuItemClicked(item);
	}

	public void onEvent(ToggleFlags toggleFlags) {
		invalidateOptionsMenu();

		// Both branches stop the refresh and clear loading-more so a failed request leaves no
		// spinner running; only success reloads rows from the store.
		if (toggleFlags.isSuccess()) {
			adapter.setNotifications(store.getNotifications());
			list.stopRefresh();

			// isVisible decides whether another page may be requested; false turns the load-more
			// trigger off.
			list.setLoadMoreEnabled(toggleFlags.isVisible());
			list.setLoadingMore(false);
		} else {
			list.stopRefresh();
			list.setLoadingMore(false);
		}
	}
	
	public void onEvent(EmptyResponse emptyResponse) {
		invalidateOptionsMenu();
		// Only success touches the adapter; on failure the rows stay and the error message is
		// shown as a toast.
		if (emptyResponse.isSuccess()) {
			adapter.setNotifications(store.getNotifications());
		} else {
			ToastUtils.showToast(emptyResponse.getErrorMessage());
		}
	}
	
	public void onEvent(TextualNotice textualNotice) {
		// On success, the accepted gift opens a chat built from the event body. On failure, the
		// event's error message is shown.
		if (textualNotice.isSuccess()) {
			adapter.setNotifications(store.getNotifications());
			ChatActivity.start(this, textualNotice.getBody());
		} else {
			ToastUtils.showToast(textualNotice.getErrorMessage());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Writes the store's first id together with 0 into the gift session, here and again in
		// onStop, so the value matches the store both when the screen is entered and when it is
		// left.
		app.getSessionStore().updateGiftSession(0l, app.getGiftNotificationStore().getFirstId());
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		app.getSessionStore().updateGiftSession(0l, app.getGiftNotificationStore().getFirstId());
	}

}
