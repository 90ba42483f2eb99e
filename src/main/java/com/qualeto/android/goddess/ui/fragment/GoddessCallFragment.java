/*
 * Shows the call list with pull-to-refresh and load-more, reading call ids from the app's call
 * store. refreshCalls is started in onActivityCreated and again on each CityHolder event. Its
 * outcome arrives as an OnlineFlag event, which sets the paging state, reports errors and, on
 * success, reloads the adapter. onResume re-reads the stored ids so the list matches the store
 * when the screen returns.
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
import com.qualeto.android.goddess.model.event2.OnlineFlag;
import com.qualeto.android.goddess.ui.adapter.call.CallListAdapter;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.ToastUtils;

public class GoddessCallFragment extends BaseFragment {
    private CallListAdapter adapter;

    @Bind(R.id.listView)
    XListView listView;

    @Bind(R.id.empty)
    TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.fragment_list_with_empty_view, container, false);
        ButterKnife.bind(this, content);
        return content;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CallListAdapter(getActivity());
        listView.setAdapter(adapter);
        app.getGoddessCallService().refreshCalls();
        listView.startRefresh();
        // Load-more starts off and is turned on only by an OnlineFlag event.
        listView.setLoadMoreEnabled(false);
        listView.setOnRefreshListener(new GoddessCallRefreshListener(this));
        listView.setOnLoadMoreListener(new GoddessCallLoadMoreListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setCallIds(app.getCallStore().getAllCallList().getCallIds());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onEvent(OnlineFlag flag) {
        // An online flag ends the current load-more and leaves paging on only while the flag is
        // away. Otherwise paging needs a successful result with at least one stored call id, so
        // zero ids keeps it off.
        if (flag.isOnline()) {
            listView.stopLoadMore();
            listView.setLoadMoreEnabled(flag.isAway());
        } else {
            listView.setLoadMoreEnabled(flag.isSuccess() && app.getCallStore().getAllCallList().getCallIds().size() > 0);
            listView.setPullRefreshEnabled(true);
            listView.setPullLoadEnabled(false);
        }

        if (!flag.isSuccess()) {
            ToastUtils.showToastWithDuration(flag.getErrorMessage(), 1);
        } else {
            // The empty view is attached only after a successful load, so its text does not show
            // while the first request is still pending.
            listView.setEmptyView(emptyView);
            adapter.setCallIds(app.getCallStore().getAllCallList().getCallIds());
        }
    }

    public void onEvent(CityHolder cityHolder) {
        listView.startRefresh();
        app.getGoddessCallService().refreshCalls();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
