/*
 * Lists the users the current user has liked, with a menu to sort them by intimacy score, like
 * time or active time. onCreate shows loading and requests the list. onResume shows the cached
 * users, and a MemberList event later replaces them or switches to the empty or error state.
 * showUsers creates the list header and UserSortAdapter on its first call, so code that touches
 * the adapter relies on showUsers having run. The chosen order is kept in sortOrder, applied to
 * the adapter and shown as the menu title.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.MemberList;
import com.qualeto.android.goddess.ui.widget.TabType;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyLikedGoddessActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final Logger logger = LoggerFactory.getLogger(MyLikedGoddessActivity.class);
    /**
     * Set from the last MemberList result. Until a load succeeds, showUsers never shows the empty
     * hint, even for an empty list.
     */
    private boolean emptyHintEnabled;
    @Bind(R.id.find_goddess_container)
    LinearLayout emptyContainerView;
    @Bind(R.id.loading_container)
    RelativeLayout loadingContainerView;
    @Bind(R.id.error_text_view)
    TextView errorTextView;
    @Bind(R.id.goddess_list_view)
    ListView goddessListView;
    private UserSortAdapter adapter;
    /**
     * Kept here so the adapter created later in showUsers and the menu title can both read the
     * current order.
     */
    private SortType sortOrder = SortType.INTIMACY_SCORE;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyLikedGoddessActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_liked_goddess_layout);
        ButterKnife.bind(this);

        showLoading();
        // The result arrives as onEvent(MemberList). onResume runs after this and calls showUsers
        // with the cached list before that result comes back.
        app.getUserService().loadLikedUsers();
    }

    private void showLoading() {
        ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
        ViewUtils.setViewVisibility(loadingContainerView, View.VISIBLE);
        ViewUtils.setViewVisibility(errorTextView, View.GONE);
        ViewUtils.setViewVisibility(goddessListView, View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This first call builds the header and adapter before any MemberList result has arrived.
        showUsers(app.getUserCache().getLikedGoddesses());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This item's id says time, but onMenuItemClicked maps it to SortType.INTIMACY_SCORE.
        addSelectMoreMenuItem(new MenuItem2("menu_sort_by_intimacy_time", getString(R.string.menu_sort_by_intimacy_score)));
        addSelectMoreMenuItem(new MenuItem2("menu_sort_by_like_time", getString(R.string.menu_sort_by_like_time)));
        addSelectMoreMenuItem(new MenuItem2("menu_sort_by_active_time", getString(R.string.menu_sort_by_active_time)));
        // The title follows sortOrder, and invalidateOptionsMenu in setSortOrder makes this method
        // run again after each change.
        updateSelectMoreMenuTitle(sortOrder.getLabel());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemClicked(MenuItem2 item) {
        // Ids that match none of the three are ignored, and super is not called.
        if (item.getId().equals("menu_sort_by_active_time")) {
            setSortOrder(SortType.ACTIVE_TIME);
        } else if (item.getId().equals("menu_sort_by_like_time")) {
            setSortOrder(SortType.LIKE_TIME);
        } else if (item.getId().equals("menu_sort_by_intimacy_time")) {
            setSortOrder(SortType.INTIMACY_SCORE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The header added in showUsers makes the header count 1. Tapping the header gives 0 - 1 =
        // -1, which is ignored, and list position 1 maps to the adapter's first user.
        position -= goddessListView.getHeaderViewsCount();
        if (position != -1 && position < adapter.getCount()) {
            User goddess = adapter.getItem(position);
            if (goddess != null && goddess.getId() != null) {
                UserDetailActivity.start(this, goddess.getId());
            }
        }
    }

    public void onEvent(MemberList memberList) {
        // Recorded before showUsers runs below, so after one successful load, later showUsers
        // calls with an empty list show the hint.
        emptyHintEnabled = memberList.isSuccess();
        if (memberList.isSuccess()) {
            List<User> users = memberList.getMembers();
            // A null or empty member list shows the empty hint directly, without going through
            // showUsers.
            if (users != null && !users.isEmpty()) {
                showUsers(users);
            } else {
                ViewUtils.setViewVisibility(emptyContainerView, View.VISIBLE);
                ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
                ViewUtils.setViewVisibility(errorTextView, View.GONE);
                ViewUtils.setViewVisibility(goddessListView, View.GONE);
            }
        } else {
            ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
            ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
            ViewUtils.setViewVisibility(errorTextView, View.VISIBLE);
            ViewUtils.setViewVisibility(goddessListView, View.GONE);
        }
    }

    @OnClick(R.id.find_goddess)
    public void clickOnFindGoddess(View view) {
        MainActivity.startWithTab(this, TabType.MALE_HOME);
    }

    @OnClick(R.id.error_text_view)
    public void clickOnErrorTextView(View view) {
        showLoading();
        app.getUserService().loadLikedUsers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        app.getUserService().cancelLikedUsers();
    }

    /**
     * The adapter already exists here, because onResume always calls showUsers and menu items can
     * be clicked only while the activity is resumed.
     */
    private void setSortOrder(SortType order) {
        sortOrder = order;
        adapter.sortBy(order);
        invalidateOptionsMenu();
    }

    private void showUsers(List<User> users) {
        // The list shows only when there are users, and the empty hint only for an empty list
        // after a successful load. An empty list with emptyHintEnabled false leaves all four
        // containers hidden.
        ViewUtils.setViewVisibility(goddessListView, CommonUtils.isNullOrEmpty(users) ? View.GONE : View.VISIBLE);
        ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
        ViewUtils.setViewVisibility(errorTextView, View.GONE);
        ViewUtils.setViewVisibility(emptyContainerView, emptyHintEnabled && CommonUtils.isNullOrEmpty(users) ? View.VISIBLE : View.GONE);

        // The header and adapter are created lazily on the first call.
        if (adapter == null) {
            // Inflated with the list as parent but not attached, so its layout params come from
            // the ListView. It is added as a header before setAdapter, which older ListView
            // versions require.
            View header = LayoutInflater.from(this).inflate(R.layout.my_liked_goddess_header, goddessListView, false);
            ((TextView) header.findViewById(R.id.add_goddess_tip)).setText(R.string.add_goddess_tip);
            goddessListView.addHeaderView(header);

            // sortBy is applied before setUsers, so the adapter already holds the current order
            // when the users arrive.
            adapter = new UserSortAdapter(this);
            adapter.sortBy(sortOrder);
            goddessListView.setAdapter(adapter);
            goddessListView.setOnItemClickListener(this);
        }

        // Runs on every call and replaces the adapter's users even when the list itself is hidden.
        adapter.setUsers(users);
    }
}
