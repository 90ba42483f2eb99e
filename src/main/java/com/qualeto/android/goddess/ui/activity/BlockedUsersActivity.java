/*
 * Shows the current user's blocked users as a list. The screen has four states, loading, empty,
 * error and list, and each state shows one of the four bound views and hides the other three. The
 * activity starts in the loading state, asks the user service to load blocked users on every
 * resume, and turns the RecipientList it receives in onEvent into the empty, error or list state.
 * Tapping the error text shows loading again and retries the request. Tapping a row opens that
 * user's detail screen, and onDestroy cancels the request.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.qualeto.android.goddess.model.event2.RecipientList;
import com.qualeto.android.goddess.ui.adapter.UserListAdapter;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockedUsersActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final Logger logger = LoggerFactory.getLogger(BlockedUsersActivity.class);

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlockedUsersActivity.class));
    }

    @Bind(R.id.emptyContainer)
    LinearLayout emptyContainerView;
    @Bind(R.id.loadingContainer)
    RelativeLayout loadingContainerView;
    @Bind(R.id.errorText)
    TextView errorTextView;
    @Bind(R.id.goddess_list)
    ListView goddessListView;

    private UserListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blocked_users);
        ButterKnife.bind(this);

        showLoadingState();
    }

    /**
     * Loading state: only the spinner container is shown. It is used on creation and before each
     * retry.
     */
    private void showLoadingState() {
        ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
        ViewUtils.setViewVisibility(loadingContainerView, View.VISIBLE);
        ViewUtils.setViewVisibility(errorTextView, View.GONE);
        ViewUtils.setViewVisibility(goddessListView, View.GONE);
    }

    /**
     * Converts the list position to an adapter index by removing the header rows. For example,
     * with one header, position 3 becomes index 2. The adapter cannot be null here, because this
     * listener is attached only in showUsers after the adapter is created.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final int index = position - goddessListView.getHeaderViewsCount();
        if (index != -1 && index < adapter.getCount()) {
            final User user = adapter.getItem(index);
            // Rows with no user or no user id are ignored, since the detail screen is opened by
            // id.
            if (user != null && user.getId() != null) {
                UserDetailActivity.start(this, user.getId());
            }
        }
    }

    /**
     * A successful result with a null or empty list shows the empty state. Any other successful
     * result shows the list. A failed result shows the error text, which the user can tap to
     * retry.
     */
    public void onEvent(final RecipientList e) {
        if (e.isSuccess()) {
            List<User> recipients = e.getRecipients();
            if (recipients == null || recipients.isEmpty()) {
                ViewUtils.setViewVisibility(emptyContainerView, View.VISIBLE);
                ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
                ViewUtils.setViewVisibility(errorTextView, View.GONE);
                ViewUtils.setViewVisibility(goddessListView, View.GONE);
                return;
            }
            showUsers(recipients);
        } else {
            ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
            ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
            ViewUtils.setViewVisibility(errorTextView, View.VISIBLE);
            ViewUtils.setViewVisibility(goddessListView, View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with cancelBlockedUsers in onDestroy.
        app.getUserService().loadBlockedUsers();
    }

    /**
     * Only writes a debug log line; the button does nothing else here.
     */
    @OnClick(R.id.find_goddess)
    public void clickOnFindGoddess(View v) {
        logger.debug("clickOnFindGoddess");
    }

    /**
     * Switches back to the loading state before asking for the list again, so the error text is
     * hidden while the retry is running.
     */
    @OnClick(R.id.errorText)
    public void clickOnErrorTextView(View v) {
        showLoadingState();
        app.getUserService().loadBlockedUsers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        app.getUserService().cancelBlockedUsers();
    }

    /**
     * Shows the list and hides the other three views. The adapter is created and attached, with
     * this activity as the row-click listener, on the first call only. Later calls just replace
     * the adapter's users.
     */
    private void showUsers(List<User> users) {
        ViewUtils.setViewVisibility(goddessListView, View.VISIBLE);
        ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
        ViewUtils.setViewVisibility(errorTextView, View.GONE);
        ViewUtils.setViewVisibility(emptyContainerView, View.GONE);

        if (adapter == null) {
            adapter = new UserListAdapter(this);
            goddessListView.setAdapter(adapter);
            goddessListView.setOnItemClickListener(this);
        }

        adapter.setUsers(users);
    }
}
