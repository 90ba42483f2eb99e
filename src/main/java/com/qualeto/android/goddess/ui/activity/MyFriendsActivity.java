/*
 * Shows the current user's friends in one of four exclusive states: loading, empty hint, error
 * text, or the list. onCreate shows loading and asks the user service for friends, and the
 * AudienceList event picks the state and fills the adapter. ValueHolder and MessageNotice events,
 * and taps on the error text, request the list again. onDestroy cancels the request. Tapping a row
 * opens that user's detail screen.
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
import com.qualeto.android.goddess.model.event2.AudienceList;
import com.qualeto.android.goddess.model.event2.MessageNotice;
import com.qualeto.android.goddess.model.event2.ValueHolder;
import com.qualeto.android.goddess.ui.adapter.UserListAdapter;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyFriendsActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    private static final Logger logger = LoggerFactory.getLogger(MyFriendsActivity.class);
    private UserListAdapter adapter;
    @Bind(R.id.empty_friend)
    TextView emptyView;
    @Bind(R.id.find_goddess_container)
    LinearLayout emptyContainerView;
    @Bind(R.id.loading_container)
    RelativeLayout loadingContainerView;
    @Bind(R.id.error_text_view)
    TextView errorTextView;
    @Bind(R.id.goddess_list_view)
    ListView goddessListView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyFriendsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_friends_layout);
        ButterKnife.bind(this);

        // Loading is shown before the adapter exists, so the list stays hidden until an
        // AudienceList result decides which container to show.
        showLoading();

        adapter = new UserListAdapter(this);
        goddessListView.setAdapter(adapter);
        goddessListView.setOnItemClickListener(this);
        app.getUserService().loadMyFriends();
    }

    /**
     * Sets all four containers, so exactly one of them is visible afterwards. The other state
     * branches below follow the same pattern.
     */
    private void showLoading() {
        ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
        ViewUtils.setViewVisibility(loadingContainerView, View.VISIBLE);
        ViewUtils.setViewVisibility(errorTextView, View.GONE);
        ViewUtils.setViewVisibility(goddessListView, View.GONE);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Puts the cached friends into the adapter on every resume without touching visibility, so
        // a list hidden by showLoading stays hidden until an AudienceList event shows it.
        adapter.setUsers(app.getUserCache().getFriends());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Turns a list position into an adapter index by removing header rows. With one header,
        // tapping it gives 0 - 1 = -1, which is ignored, and an index at or past the adapter's
        // count is skipped too.
        position -= goddessListView.getHeaderViewsCount();
        if (position != -1 && position < adapter.getCount()) {
            User goddess = adapter.getItem(position);
            // Rows without a user or a user id open nothing.
            if (goddess != null && goddess.getId() != null) {
                UserDetailActivity.start(this, goddess.getId());
            }
        }
    }

    public void onEvent(AudienceList audienceList) {
        if (audienceList.isSuccess()) {
            List<User> users = audienceList.getAudience();
            // A successful but null or empty result shows the empty hint instead of an empty list.
            if (users != null && !users.isEmpty()) {
                showUsers(users);
            } else {
                ViewUtils.setViewVisibility(emptyContainerView, View.VISIBLE);
                ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
                ViewUtils.setViewVisibility(errorTextView, View.GONE);
                ViewUtils.setViewVisibility(goddessListView, View.GONE);
                // The hint text depends on the viewer's gender, read from getMyProfile.
                emptyView.setText(getMyProfile().isFemale() ? "你添加男生后便可随时私聊" : "女神加你为好友后便可随时私聊");
            }
        } else {
            // Any unsuccessful result shows only the error text, which doubles as the retry
            // button.
            ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
            ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
            ViewUtils.setViewVisibility(errorTextView, View.VISIBLE);
            ViewUtils.setViewVisibility(goddessListView, View.GONE);
        }
    }

    @OnClick(R.id.find_goddess)
    public void clickOnFindGoddess(View view) {
        logger.debug("clickOnFindGoddess");
    }

    @OnClick(R.id.error_text_view)
    public void clickOnErrorTextView(View view) {
        // Switches back to loading before reloading, which hides the error text so it can't be
        // tapped again while the request runs.
        showLoading();
        app.getUserService().loadMyFriends();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the friend request started in onCreate or by a later reload.
        app.getUserService().cancelMyFriends();
    }

    private void showUsers(List<User> users) {
        ViewUtils.setViewVisibility(goddessListView, View.VISIBLE);
        ViewUtils.setViewVisibility(loadingContainerView, View.GONE);
        ViewUtils.setViewVisibility(errorTextView, View.GONE);
        ViewUtils.setViewVisibility(emptyContainerView, View.GONE);
        adapter.setUsers(users);
    }

    public void onEvent(ValueHolder valueHolder){
        // Triggers a reload without first switching to the loading state, so the current list
        // stays visible meanwhile.
        app.getUserService().loadMyFriends();
    }

    public void onEvent(MessageNotice messageNotice) {
        app.getUserService().loadMyFriends();
    }
}
