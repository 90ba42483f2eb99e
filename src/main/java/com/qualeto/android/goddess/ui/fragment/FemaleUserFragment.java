/*
 * Lists active users with pull-to-refresh and load-more paging, driven by event callbacks. Refresh
 * requests go to the goddess call service, and results come back as events. A UserListHolder
 * replaces the adapter's users. A CountNotice settles the list's loading state, stores the paging
 * cursor and decides whether more pages exist. onResume reloads users from the user cache, and
 * header updates are posted to the UI thread.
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
import com.qualeto.android.goddess.model.event.LifecycleToken;
import com.qualeto.android.goddess.model.event3.UserListHolder;
import com.qualeto.android.goddess.model.event2.CountNotice;
import com.qualeto.android.goddess.ui.adapter.GoddessAdapter;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.UiThreadUtils;

public class FemaleUserFragment extends BaseFragment {

    @Bind(R.id.listView)
    XListView listView;

    GoddessAdapter adapter;
    TextView headerView;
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

        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        headerView = new TextView(listView.getContext());
        listView.addHeaderView(headerView);
        adapter = new GoddessAdapter(getActivity());
        listView.setAdapter(adapter);
        refreshData();

        listView.setOnRefreshListener(new UserListRefreshListener(this));
        listView.setOnLoadMoreListener(new UserListLoadMoreListener(this));
    }

    final void refreshData() {
        // The refresh state is shown before the service is asked to reload; the results arrive
        // later as events.
        listView.startRefresh();
        app.getGoddessCallService().refreshActiveUsers();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setUsers(app.getUserCache().getActiveUsers());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onEvent(UserListHolder userListHolder) {
        adapter.setUsers(userListHolder.getUsers());
        updateHeader();
    }

    public void onEvent(CountNotice notice) {
        // A paid notice only ends the current load-more; otherwise pull refresh is re-enabled and
        // pull load is turned off.
        if (notice.isPaid()) {
            listView.stopLoadMore();
        } else {
            listView.setPullRefreshEnabled(true);
            listView.setPullLoadEnabled(false);
        }
        if (!notice.isSuccess()) {
            ToastUtils.showToast(notice.getErrorMessage());
        } else {
            // The total serves as the next-page cursor, and null or -1 means there is no further
            // page. For example, a total of 20 with cached users enables load-more, while -1
            // disables it.
            nextCursor = notice.getTotal();
            // 判断是否有下一页
            listView.setLoadMoreEnabled(!CommonUtils.isNullOrEmpty(app.getUserCache().getActiveUsers()) && nextCursor != null
                    && nextCursor != -1);
        }

        // The event can arrive while the fragment is detached or before its header exists, in
        // which case the header update is skipped.
        if (getActivity() != null && headerView != null) {
            updateHeader();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * A LifecycleToken event triggers a full refresh with the refresh state shown.
     */
    public void onEvent(LifecycleToken lifecycleToken) {
        refreshData();
    }

    private void updateHeader() {
        UiThreadUtils.post(new EmptyUserHintRunnable(this));
    }
}
