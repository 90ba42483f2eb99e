/*
 * Lists the current user's charm-score actions below a header showing that user, using an
 * XListView with pull-to-refresh and load-more. onResume fills the adapter from the user cache and
 * binds the header. UserActionListHolder, PinnedFlag and UserHolder events then update the action
 * list, the refresh and load-more state, and the header. Each resume and each PinnedFlag ends by
 * posting CharmScoreEmptyHintUpdater through UiThreadUtils.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.js.WebViewActivity;
import com.qualeto.android.goddess.model.event2.PinnedFlag;
import com.qualeto.android.goddess.model.event3.UserActionListHolder;
import com.qualeto.android.goddess.model.event3.UserHolder;
import com.qualeto.android.goddess.ui.adapter.CharmActionAdapter;
import com.qualeto.android.goddess.ui.widget.MyCharmScoreHeaderView;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.ui.widget.listview.XListView;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.UiThreadUtils;

public class MyCharmScoreActivity extends BaseActivity {
    @Bind(R.id.list)
    XListView listView;
    CharmActionAdapter adapter;
    MyCharmScoreHeaderView headerView;
    TextView emptyHeaderView;

    public static void start(Context context) {
        context.startActivity(new Intent(context,MyCharmScoreActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_charm_score_layout);
        // Binding must come before listView is used on the following lines, or the field would
        // still be null.
        ButterKnife.bind(this);
        // Both headers are added before setAdapter, because on older Android versions ListView
        // rejects addHeaderView once an adapter is set.
        headerView = new MyCharmScoreHeaderView(this);
        listView.addHeaderView(headerView);
        emptyHeaderView = new TextView(listView.getContext());
        listView.addHeaderView(emptyHeaderView);
        adapter=new CharmActionAdapter(this);
        listView.setAdapter(adapter);
        app.getUserService().loadVisitors();
        // Shows the refresh indicator at once. Only the pinned branch of onEvent(PinnedFlag) calls
        // stopRefresh.
        listView.showRefreshing();
        listView.setOnRefreshListener(new CharmScoreRefreshListener(this));
        listView.setOnLoadMoreListener(new CharmScoreLoadMoreListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        addMenu(new MenuItem2("rules","提升方法"));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemClicked(MenuItem2 menuItem2) {
        // The "rules" item opens the charm rules web page, and every item, whatever its id, is
        // then passed on to super.
        if(menuItem2.getId().equals("rules")){
            WebViewActivity.startWithPath(this,"charm/rules");
        }
        super.onMenuItemClicked(menuItem2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setActions(app.getUserCache().getCharmActions());
        headerView.bindUser(getMyProfile());
        loadData();
    }

    public void onEvent(UserActionListHolder holder){
        adapter.setActions(holder.getActions());
    }

    /**
     * A pinned flag ends the refresh and sets load-more from isFlagged. Otherwise load-more is
     * enabled only on success with more than five cached actions (six enables it, five does not),
     * refresh is re-enabled and the load-more spinner is cleared.
     */
    public void onEvent(PinnedFlag flag){
        if(flag.isPinned()){
            listView.stopRefresh();
            listView.setLoadMoreEnabled(flag.isFlagged());
        }else{
            listView.setLoadMoreEnabled(flag.isSuccess()&&app.getUserCache().getCharmActions().size()>5);
            listView.setRefreshEnabled(true);
            listView.setLoadingMore(false);
        }
        // A failure in either branch shows its error message as a long toast, and the empty hint
        // is rechecked in every case.
        if(!flag.isSuccess()) {
            ToastUtils.showToastWithDuration(flag.getErrorMessage(), Toast.LENGTH_LONG);
        }
        loadData();
    }

    public void onEvent(UserHolder holder){
        if(org.apache.commons.lang.StringUtils.equals(holder.getUser().getId(),getMyProfile().getId())){
            headerView.bindUser(holder.getUser());
        }
    }

    /**
     * Hands the empty-hint update to CharmScoreEmptyHintUpdater through UiThreadUtils.post rather
     * than changing the views inline.
     */
    private void loadData() {
        UiThreadUtils.post(new CharmScoreEmptyHintUpdater(this));
    }

}
