/*
 * Lists the calls of one user, whose id comes from the "userId" intent extra, with pull-to-refresh
 * and load-more. onCreate titles the screen as the viewer's own calls or hers, asks the call
 * service to refresh and shows the refresh spinner; each resume reloads the call ids from the user
 * call store. TagsChangedEvent and TaggedHidden events for the same user id replace the ids and
 * reset the list's loading state.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event3.TagsChangedEvent;
import com.qualeto.android.goddess.model.event2.TaggedHidden;
import com.qualeto.android.goddess.ui.adapter.call.CallListAdapter;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class UserCallsActivity extends BaseActivity {

    String userId;
    private CallListAdapter adapter;
    @Bind(R.id.list)
    XListView listView;

    @Bind(R.id.empty)
    TextView emptyView;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, UserCallsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_calls);
        ButterKnife.bind(this);

        userId = getIntent().getStringExtra("userId");
        // getMyProfile().getId() must be non-null; a null userId compares unequal and gets the
        // "her calls" title.
        if (getMyProfile().getId().equals(userId)) {
            setTitle("我的呼叫");
        } else {
            setTitle("她的呼叫");
        }

        adapter = new CallListAdapter(this);
        listView.setAdapter(adapter);

        app.getGoddessCallService().refreshUserCalls(userId);
        listView.startRefresh();
        listView.setOnRefreshListener(new UserCallsRefreshListener(this));
        listView.setOnLoadMoreListener(new UserCallsLoadMoreListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setCallIds(app.getUserCallStore().getList(userId));
    }

    public void onEvent(TagsChangedEvent tagsChangedEvent) {
        // StringUtils.equals is null-safe, so events for other users are ignored and a null id
        // matches only a null userId.
        if (StringUtils.equals(tagsChangedEvent.getUserId(), userId)) {
            adapter.setCallIds(tagsChangedEvent.getTags());
        }

    }

    public void onEvent(TaggedHidden tagged) {
        if (StringUtils.equals(tagged.getTag(), userId)) {
            // A muted event stops the refresh spinner and sets load-more from isHidden. Otherwise
            // load-more needs success and more than 5 stored calls: 5 keeps it off, 6 turns it on.
            if (tagged.isMuted()) {
                listView.stopRefresh();
                listView.setLoadMoreEnabled(tagged.isHidden());
            } else {
                listView.setLoadMoreEnabled(tagged.isSuccess() && app.getUserCallStore().getList(userId).size() > 5);
                listView.setRefreshEnabled(true);
                listView.setLoadingMore(false);
            }
            // The empty view is attached only after a successful load, so it cannot appear while
            // the first refresh runs; a failure shows the event's message as a long toast.
            if (!tagged.isSuccess()) {
                ToastUtils.showToastWithDuration(tagged.getErrorMessage(), Toast.LENGTH_LONG);
            } else {
                listView.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
            }
        }
    }



}
