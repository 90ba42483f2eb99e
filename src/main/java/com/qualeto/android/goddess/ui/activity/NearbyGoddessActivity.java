/*
 * Shows a list of nearby users. onCreate fills the adapter from the goddess store's cached list,
 * then asks the call service for a refresh and shows the refresh indicator. Results arrive as
 * events: FollowerListHolder replaces the adapter's users, and LimitRecord settles the refresh and
 * load-more state. Item taps open that user's detail screen.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.LimitRecord;
import com.qualeto.android.goddess.model.event3.FollowerListHolder;
import com.qualeto.android.goddess.ui.adapter.UserListAdapter;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.ToastUtils;

public class NearbyGoddessActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private UserListAdapter adapter;

    @Bind(R.id.list_view) XListView listView;
    /**
     * Set from the limit of the last successful LimitRecord event.
     */
    Long nextCursor;
    public static void launch(Context context) {
        Intent intent = new Intent(context, NearbyGoddessActivity.class);
        // With CLEAR_TOP, if this screen is already in the task, the activities above it are
        // closed rather than a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_list);

        adapter = new UserListAdapter(this);
        adapter.setShowLastDivider(true);

        adapter.setUsers(app.getGoddessStore().getNearbyGoddesses());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        app.getGoddessCallService().refreshNearbyGoddesses();
        listView.startRefresh();

        // Both listeners are built with this activity and are attached after the first refresh has
        // started.
        listView.setOnRefreshListener(new NearbyRefreshListener(this));
        listView.setOnLoadMoreListener(new NearbyLoadMoreListener(this));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include list headers, so they are shifted first. With one header, a tap at
        // position 0 gives -1 and is ignored, and position 1 gives item 0; any position past the
        // last item is ignored too.
        int listPosition = position - listView.getHeaderViewsCount();
        if (listPosition == -1 || listPosition >= adapter.getCount()) {
            return;
        }

        User user = adapter.getItem(listPosition);
        // Entries without a user or an id are skipped, since the detail screen is opened by id.
        if (user == null || user.getId() == null) {
            return;
        }

        UserDetailActivity.start(this, user.getId());
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    /**
     * When isUnlimited is true, the refresh stops, and load more stays enabled unless the limit is
     * null or -1. Otherwise load more follows success, the footer is shown and loading-more ends.
     * A failure shows the event's message.
     */
    public void onEvent(LimitRecord event) {
        if(event.isUnlimited()) {
            listView.stopRefresh();
            boolean hasMore = !(event.getLimit() == null || event.getLimit() == -1);
            listView.setLoadMoreEnabled(hasMore);
        } else {
            listView.setLoadMoreEnabled(event.isSuccess());
            listView.setFooterVisible(true);
            listView.setLoadingMore(false);
        }

        if(!event.isSuccess()) {
            ToastUtils.showToast(event.getErrorMessage());
        } else {
            nextCursor = event.getLimit();
        }
    }

    public void onEvent(FollowerListHolder event) {
        adapter.setUsers(event.getFollowers());
    }
}
