/*
 * Shows a user's intimacy score as a header for the user above a list of that user's actions, with
 * pull-to-refresh and load-more. The user is looked up in the gift DAO by the userId extra, and
 * the activity closes if none is found. onResume fills the list from the intimacy cache. The
 * onEvent handlers then refresh the list from UserActionGroup events, update the paging state from
 * LabeledToggle events, and rebind the header on UserHolder events. Data changes end in loadScore,
 * which posts an IntimacyScoreEmptyUpdater to the UI thread.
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
import com.qualeto.android.goddess.js.WebViewActivity;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event3.UserActionGroup;
import com.qualeto.android.goddess.model.event3.UserHolder;
import com.qualeto.android.goddess.model.event2.LabeledToggle;
import com.qualeto.android.goddess.ui.adapter.IntimacyAdapter;
import com.qualeto.android.goddess.ui.widget.IntimacyScoreHeaderView;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.UiThreadUtils;

public class IntimacyScoreActivity extends BaseActivity {
  private User user;

  IntimacyScoreHeaderView headerView;

  @Bind(R.id.intimacy_list_view) XListView listView;

  IntimacyAdapter adapter;

  TextView spacerView;

  public static void start(Context context, String userId) {
    Intent intent = new Intent(context, IntimacyScoreActivity.class)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("userId", userId);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_intimacy_score);
    ButterKnife.bind(this);

    String userId = getIntent().getStringExtra("userId");
    user = app.getGiftDao().getUser(userId);
    if (user == null) {
      finish();
      // finish does not stop the rest of onCreate, so this return keeps a null user from reaching
      // the setup below.
      return;
    }

    headerView = new IntimacyScoreHeaderView(this);
    listView.addHeaderView(headerView);

    // A plain TextView added as a second header, created with the list's context, so it sits
    // between the score header and the actions.
    spacerView = new TextView(listView.getContext());
    listView.addHeaderView(spacerView);

    adapter = new IntimacyAdapter(this);
    listView.setAdapter(adapter);

    app.getUserService().loadUsers(userId);
    // Puts the list in its refreshing state while the user load started above runs.
    listView.startRefresh();
    listView.setOnRefreshListener(new IntimacyScoreRefreshListener(this, userId));

    listView.setOnLoadMoreListener(new IntimacyScoreLoadMoreListener(this, userId));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    addMenu(new MenuItem2("rules", "提升方法"));
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onMenuItemClicked(MenuItem2 item) {
    // Item ids are the strings given to MenuItem2; "rules" opens the rules page in the web view.
    if (item.getId().equals("rules")) {
      WebViewActivity.startWithPath(this, "intimacy/rules");
    }
    super.onMenuItemClicked(item);
  }

  @Override
  protected void onResume() {
    super.onResume();

    adapter.setData(user, app.getIntimacyCache().getActions(user.getId()));
    headerView.bindUser(user);
    loadScore();
  }

  public void onEvent(UserActionGroup event) {
    adapter.setData(user, event.getActions());
    loadScore();
  }

  public void onEvent(LabeledToggle event) {
    // Handled only when StringUtils.equals accepts this user's id and the event label.
    if (org.apache.commons.lang.StringUtils.equals(user.getId(), event.getLabel())) {
      // When enabled, load-more stops and its availability follows isHidden. Otherwise refresh is
      // turned back on, and load-more stays on only after success with more than 5 cached actions:
      // 6 actions allow it, 5 do not.
      if (event.isEnabled()) {
        listView.stopLoadMore();
        listView.setPullLoadEnable(event.isHidden());
      } else {
        listView.setPullLoadEnable(event.isSuccess() && app.getIntimacyCache().getActions(user.getId()).size() > 5);
        listView.setPullRefreshEnable(true);
        listView.setRefreshing(false);
      }

      if (!event.isSuccess()) {
        ToastUtils.showToastWithDuration(event.getErrorMessage(), 1);
      }

      loadScore();
    }
  }

  public void onEvent(UserHolder event) {
    if (org.apache.commons.lang.StringUtils.equals(user.getId(), event.getUser().getId())) {
      headerView.bindUser(user);
    }
  }

  private void loadScore() {
    UiThreadUtils.post(new IntimacyScoreEmptyUpdater(this));
  }
}
