/*
 * Shows a paged list of users that LikeMeBoys loads from the user service, and opens a user's
 * detail screen when a row is tapped. onCreate shows the loading state and requests the first
 * page. Results arrive in onEvent(UserFlagList), which either fills the list or appends to it,
 * depending on isSelected. updateFooter stores the returned timestamp in nextCursor; -1 marks the
 * last page. Scrolling to the visible footer requests the next page with that cursor, and
 * onDestroy cancels any pending request.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.UserFlagList;
import com.qualeto.android.goddess.ui.widget.TabType;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LikeMeBoysActivity extends BaseCallImageHandlerActivity
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private static final Logger log = LoggerFactory.getLogger(LikeMeBoysActivity.class);
    @Bind(R.id.empty_container)
    LinearLayout emptyContainerView;
    @Bind(R.id.loading_container)
    RelativeLayout loadingContainerView;
    @Bind(R.id.error_text)
    TextView errorTextView;
    @Bind(R.id.goddess_list)
    ListView goddessListView;
    /**
     * Stays null until the first non-empty result reaches showUsers. Item-click and scroll
     * listeners are only registered at that point, so the handlers below always see a non-null
     * adapter.
     */
    private UserSelectAdapter adapter;
    View footerView;
    /**
     * Null on the first request. After each result it holds the result's timestamp, and -1 means
     * no further page exists.
     */
    Long nextCursor;
    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        // With CLEAR_TOP, an instance already in the task is brought forward and the activities
        // above it are finished.
        return new Intent(context, LikeMeBoysActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_me_boys);
        // Binding has to run before showLoadingState, because that method sets visibility on the
        // bound fields.
        ButterKnife.bind(this);
        showLoadingState();
        app.getUserService().loadLikeMeBoys(nextCursor);
    }

    private void showLoadingState() {
        ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
        ViewUtils.setViewVisibility(loadingContainerView, View.VISIBLE);
        ViewUtils.setViewVisibility(errorTextView, View.GONE);
        ViewUtils.setViewVisibility(goddessListView, View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header rows, so they are subtracted to get an adapter index.
        // For example, with one header a tap on it gives 0 - 1 = -1, which equals
        // INVALID_POSITION. A tap on the footer gives an index equal to adapter.getCount().
        int headerCount = goddessListView.getHeaderViewsCount();
        position -= headerCount;

        if (position == AdapterView.INVALID_POSITION || position >= adapter.getCount()) {
            // Ignore presses on the header view and on the footer view.
            return;
        }

        User user = adapter.getItem(position);
        if (user != null && user.getId() != null) {
            UserDetailActivity.start(this,user.getId());
        }
    }

    /**
     * isSelected true means a follow-up page, so its users and flags are appended. Otherwise the
     * result replaces the screen state.
     */
    public void onEvent(UserFlagList holder) {
        if(holder.isSelected()){
            if (holder.isSuccess()) {
                adapter.appendUsers(holder.getUsers());
                adapter.addSelections(holder.getFlags());
            } else if (TextUtils.isEmpty(holder.getErrorMessage())) {
                ToastUtils.showToast("加载失败，请重试");
            } else {
                ToastUtils.showToast(holder.getErrorMessage());
            }
            // A failed page passes loading=true, which shows the footer's text instead of its
            // progress bar. A successful page lets the timestamp decide whether the footer stays.
            updateFooter(!holder.isSuccess(), holder.getTimestamp());
        }else {
            if (holder.isSuccess()) {
                List<User> users = holder.getUsers();
                // A successful first load with a null or empty list shows only the empty
                // container.
                if (users != null && !users.isEmpty()) {
                    showUsers(users, holder.getFlags());
                    updateFooter(false, holder.getTimestamp());
                } else {
                    ViewUtils.setViewVisibility(emptyContainerView, View.VISIBLE);
                    ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
                    ViewUtils.setViewVisibility(errorTextView, View.GONE);
                    ViewUtils.setViewVisibility(goddessListView, View.GONE);
                }
            } else {
                // A failed first load shows only the error text. Tapping it calls
                // clickOnErrorTextView, which retries.
                ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
                ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
                ViewUtils.setViewVisibility(errorTextView, View.VISIBLE);
                ViewUtils.setViewVisibility(goddessListView, View.GONE);
            }
        }

    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only when scrolling has stopped and the last row is visible. getCount
        // includes the footer, so the last row is the footer itself. The footer must also be
        // visible and a next cursor must exist.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view
                .getCount() - 1 && footerView.getVisibility() == View.VISIBLE && nextCursor != -1) {
            app.getUserService().loadLikeMeBoys(nextCursor);
        }
    }
    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {

    }
    @OnClick(R.id.error_text)
    public void clickOnErrorTextView( View view) {
        showLoadingState();
        app.getUserService().loadLikeMeBoys(nextCursor);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request so that no result is delivered for this screen after it is gone.
        app.getUserService().cancelLikeMeBoys();
    }
    @Override
    protected void launchStartActivityAfterFinish() {
        MainActivity.startWithTab(this, TabType.MALE_HOME);
    }
    /**
     * On the first call, this builds the footer (hidden), the adapter and the list listeners.
     * Later calls only replace users and selections. The footer is added before setAdapter, which
     * older ListView versions require.
     */
    private void showUsers(List<User> users, List<Boolean> flags) {
        ViewUtils.setViewVisibility(goddessListView, View.VISIBLE);
        ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
        ViewUtils.setViewVisibility(errorTextView, View.GONE);
        ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
        if (adapter == null) {
            footerView = LayoutInflater.from(this).inflate(R.layout.list_loading_footer, goddessListView, false);
            footerView.setOnClickListener(new LikeMeBoysRetryClickListener(this));
            goddessListView.addFooterView(footerView);
            ViewUtils.setViewVisibility(footerView, View.GONE);
            adapter = new UserSelectAdapter(this);
            goddessListView.setAdapter(adapter);
            goddessListView.setOnItemClickListener(this);
            goddessListView.setOnScrollListener(this);
        }
        adapter.setUsers(users);
        adapter.setSelections(flags);
    }
    /**
     * The cursor is stored even when the footer does not exist yet. This happens on an empty first
     * page, which never reaches showUsers.
     */
    private void updateFooter(boolean loading, long timestamp) {
        nextCursor = timestamp;
        if (footerView != null) {
            boolean hasNext = timestamp != -1;
            ProgressBar loadingImageView = (ProgressBar) footerView.findViewById(R.id.progressBar);
            TextView loadingTextView = (TextView) footerView.findViewById(R.id.loadingTextView);

            // Three footer states are possible. With loading true it shows the text row. With a
            // next page it shows the progress bar. Otherwise the footer is hidden: for example,
            // loading false with timestamp -1 hides it.
            if (loading) {
                ViewUtils.setViewVisibility(footerView, View.VISIBLE);
                ViewUtils.setViewVisibility(loadingImageView, View.GONE);
                ViewUtils.setViewVisibility(loadingTextView, View.VISIBLE);
            } else if (hasNext) {
                ViewUtils.setViewVisibility(footerView, View.VISIBLE);
                ViewUtils.setViewVisibility(loadingImageView, View.VISIBLE);
                ViewUtils.setViewVisibility(loadingTextView, View.GONE);
            } else {
                ViewUtils.setViewVisibility(footerView, View.GONE);
            }
        }
    }
}
