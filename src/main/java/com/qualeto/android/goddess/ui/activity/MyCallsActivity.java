/*
 * Shows the signed-in user's calls in a pull-to-refresh list. onCreate fills the adapter from the
 * cached user call store, asks the call service for a refresh and shows the spinner. The two
 * onEvent handlers then keep the list current: one re-reads the store when tags change, and one
 * updates the refresh and load-more state and reports errors.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event2.TaggedHidden;
import com.qualeto.android.goddess.model.event3.TagsChangedEvent;
import com.qualeto.android.goddess.ui.adapter.call.CallListAdapter;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.ToastUtils;

public class MyCallsActivity extends BaseActivity {

  public static void start(Context context) {
    // With CLEAR_TOP, if this activity is already in the task, the activities above it are
    // finished instead of a second copy being stacked.
    context.startActivity(new Intent(context, MyCallsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
  }

  @Bind(R.id.list)
  XListView listView;
  @Bind(R.id.empty)
  TextView emptyView;

  private CallListAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_calls);
    // Binding must come after setContentView, or the views to look up do not exist yet.
    ButterKnife.bind(this);

    adapter = new CallListAdapter(this);
    adapter.setCallIds(app.getUserCallStore().getList(getMyProfile().getId()));
    listView.setAdapter(adapter);

    app.getGoddessCallService().refreshUserCalls(getMyProfile().getId());
    listView.showRefreshing();

    listView.setOnRefreshListener(new RefreshListener(this));
    listView.setOnLoadMoreListener(new LoadMoreListener(this));
  }

  public void onEvent(TagsChangedEvent event) {
    adapter.setCallIds(app.getUserCallStore().getList(getMyProfile().getId()));
  }

  public void onEvent(TaggedHidden event) {
    // In the muted case, load-more is stopped and pull-load stays on only when the event reports
    // hidden.
    if (event.isMuted()) {
      listView.stopLoadMore();
      listView.setPullLoadEnable(event.isHidden());
    } else {
      // Load-more is on only after a successful result with more than five calls. For example, six
      // stored calls turn it on, and five turn it off.
      listView.setPullLoadEnable(event.isSuccess() && app.getUserCallStore().getList(getMyProfile().getId()).size() > 5);
      listView.setPullRefreshEnable(true);
      listView.setRefreshing(false);
    }
    if (!event.isSuccess()) {
      ToastUtils.showToastWithDuration(event.getErrorMessage(), 1);
    } else {
      // The empty view is attached only after a success, so no empty message shows before the
      // first result arrives.
      listView.setEmptyView(emptyView);
      adapter.notifyDataSetChanged();
    }
  }

}
