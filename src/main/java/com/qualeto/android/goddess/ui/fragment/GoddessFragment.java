/*
 * Lists home goddesses under two headers built in code: a nearby header with a click listener that
 * shows whether nearby users exist, and a text header that serves as the empty-list hint. Rows
 * come from the goddess store at start and then from events. FriendListHolder replaces the rows,
 * CountRecord settles paging and the nearby flag, and CityHolder and TokenMarkerA start a reload.
 * The empty hint is sized later by an EmptyHintUpdater posted to the UI thread, which reads
 * adapter, listView, nearbyHeader and emptyTextView directly.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event3.CityHolder;
import com.qualeto.android.goddess.model.event3.FriendListHolder;
import com.qualeto.android.goddess.model.event2.CountRecord;
import com.qualeto.android.goddess.model.lifecycle.token.TokenMarkerA;
import com.qualeto.android.goddess.ui.adapter.GoddessAdapter;
import com.qualeto.android.goddess.ui.widget.goddess.GoddessNearbyHeaderView;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.UiThreadUtils;

public class GoddessFragment extends BaseFragment {

    @Bind(R.id.listView)
    XListView listView;

    GoddessAdapter adapter;

    /**
     * These fields are package-visible so EmptyHintUpdater can subtract the nearby header's height
     * and resize the empty hint.
     */
    GoddessNearbyHeaderView nearbyHeader;
    TextView emptyTextView;

    /**
     * Holds the last count from a CountRecord; null or -1 means there is no further page.
     */
    Long nextCursor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_list_without_title, container, false);
        ButterKnife.bind(this, content);
        return content;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        nearbyHeader = new GoddessNearbyHeaderView(getActivity());
        emptyTextView = new TextView(listView.getContext());

        // Order matters: the nearby header sits above the empty hint, and both are added before
        // setAdapter.
        listView.addHeaderView(nearbyHeader);
        listView.addHeaderView(emptyTextView);

        adapter = new GoddessAdapter(getActivity());
        listView.setAdapter(adapter);

        // Cached store data fills the list at once while refreshData fetches fresh rows.
        nearbyHeader.setHasNearbyUsers(app.getGoddessStore().getNearbyGoddesses().size() > 0);
        adapter.setUsers(app.getGoddessStore().getHomeGoddesses());

        nearbyHeader.setOnClickListener(new NearbyClickListener(this));
        refreshData();
        listView.startRefresh();

        listView.setOnRefreshListener(new GoddessListRefreshListener(this));
        listView.setOnLoadMoreListener(new GoddessListLoadMoreListener(this));
    }

    final void refreshData() {
        app.getGoddessCallService().refreshGoddesses();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This only redraws; rows change through FriendListHolder events, not here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onEvent(FriendListHolder userListHolder) {
        adapter.setUsers(userListHolder.getFriends());
        nearbyHeader.refresh();
        updateEmptyView();
    }

    public void onEvent(CountRecord record) {
        // A recorded result only ends the current load-more; otherwise pull refresh is re-enabled
        // and pull load is turned off.
        if (record.isRecorded()) {
            listView.stopLoadMore();
        } else {
            listView.setPullRefreshEnabled(true);
            listView.setPullLoadEnabled(false);
        }
        if (!record.isSuccess()) {
            ToastUtils.showToast(record.getErrorMessage());
        } else {
            // For example, a count of 20 with home goddesses present enables load-more, while -1
            // or null disables it.
            nextCursor = record.getCount();
            // 判断是否有下一页
            listView.setLoadMoreEnabled(
                    !CommonUtils.isNullOrEmpty(app.getGoddessStore().getHomeGoddesses())
                            && (nextCursor != null && nextCursor != -1));
            // 更新是否有该城市的头部提示
            nearbyHeader.setHasNearbyUsers(app.getGoddessStore().getNearbyGoddesses().size() > 0 ? true : false);
        }

        // Skipped when the fragment is detached or before the hint view exists, because the posted
        // updater touches the fragment's views.
        if (getActivity() != null && emptyTextView != null) {
            updateEmptyView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onEvent(CityHolder cityHolder) {
        listView.startRefresh();
        refreshData();
    }

    /**
     * A TokenMarkerA reloads without showing the refresh spinner.
     */
    public void onEvent(TokenMarkerA tokenMarker) {
        refreshData();
    }

    private void updateEmptyView() {
        // The update is posted so the hint is sized on the UI thread from the list's current width
        // and height.
        UiThreadUtils.post(new EmptyHintUpdater(this));
    }
}
