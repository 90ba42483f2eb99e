/*
 * Shows one call and the replies to it. The call comes from the local relation DAO, and the
 * replies come from GoddessCallReplyAdapter in the list. The call is drawn as two list headers,
 * the built call item and a reply header, which are added once and then rebuilt in place. The
 * event handlers react only when their key equals callId. They reload detail, redraw the call,
 * fill replies, open reply or chat screens, or close the screen after a delete. The owner of the
 * call gets a delete menu item that becomes visible after the call loads.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.model.event3.GoddessCallHolder;
import com.qualeto.android.goddess.model.event3.GoddessCallReplyListHolder;
import com.qualeto.android.goddess.model.event2.AddressNotice;
import com.qualeto.android.goddess.model.event2.CaptionNotice;
import com.qualeto.android.goddess.model.event2.ContactPair;
import com.qualeto.android.goddess.model.event2.DurationLocation;
import com.qualeto.android.goddess.model.event2.SummaryNotice;
import com.qualeto.android.goddess.model.lifecycle.token.SessionToken;
import com.qualeto.android.goddess.ui.adapter.GoddessCallReplyAdapter;
import com.qualeto.android.goddess.ui.adapter.call.CallItemBuilder;
import com.qualeto.android.goddess.ui.adapter.call.CallItemBuilderFactory;
import com.qualeto.android.goddess.ui.widget.TabType;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.ui.widget.goddess.GoddessCallReplyHeaderView;
import com.qualeto.android.goddess.util.DialogUtils;
import com.qualeto.android.goddess.util.ResourceUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import org.apache.commons.lang.StringUtils;

public class GoddessCallDetailActivity extends BaseActivity {
    /**
     * Set from the intent extra in onCreate. Every event handler compares its key against it.
     */
    String callId;

    @Bind(R.id.list)
    ListView listView;

    /**
     * Chosen from the call in the first refreshCallView and reused afterwards, so later redraws
     * always use the builder picked for the first call object.
     */
    CallItemBuilder callAdapter;

    private View headerView;
    private GoddessCallReplyHeaderView replyHeaderView;
    private GoddessCallReplyAdapter listAdapter;
    private GoddessCall call;

    public static void start(Context context, String callId) {
        context.startActivity(createIntent(context, callId));
    }

    public static Intent createIntent(Context context, String callId) {
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-activity context, such as
        // a notification or service.
        Intent startIntent = new Intent(context, GoddessCallDetailActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent.putExtra("callId", callId);
        return startIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goddess_call_reply);
        ButterKnife.bind(this);

        callId = getIntent().getStringExtra("callId");

        // A null result means the call is not cached yet. The screen then shows no headers until a
        // GoddessCallHolder event for this id arrives.
        call = app.getRelationDao().getCall(callId);

        listAdapter = new GoddessCallReplyAdapter(this, callId);
        // A network detail load is skipped only when the call is cached, the viewer is female and
        // the viewer is not the call's owner. All other viewers, including the owner, always
        // refetch.
        if (call == null || !getMyProfile().isFemale() || getMyProfile().getId().equals(call.getUserId())) {
            app.getGoddessCallService().loadCallDetail(callId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter exists before the first resume because onCreate creates it. Notifying here
        // redraws rows whose backing data changed while paused.
        listAdapter.notifyDataSetChanged();
        refreshCallView();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen marks this call's session as read by resetting its unread count to
        // zero.
        app.getSessionStore().setSessionUnreadCount(callId, 0L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the owner of a loaded call gets the delete item. Before the call loads this check
        // fails, and refreshCallView's invalidateOptionsMenu re-runs this method later.
        if (call != null && getMyProfile().getId().equals(call.getUserId())) {
            CharSequence text = ViewUtils.createColoredText("删除", ResourceUtils.getColor2(R.color.v3_gray_black));
            MenuItem2 deleteItem = new MenuItem2("delete", text);
            addMenu(deleteItem);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemClicked(MenuItem2 item) {
        if (item.getId().equals("delete")) {
            // Deletion goes through a confirm dialog. The AddressNotice handler then finishes the
            // screen once the delete succeeds.
            DialogUtils.showConfirmDialog(this, "删除这个呼叫？", new GoddessCallDetailDialogListener(this));
        }
        super.onMenuItemClicked(item);
    }

    @Override
    protected void launchStartActivityAfterFinish() {
        // Returns the user to the main activity on the MALE_HOME tab when the base class asks for
        // a start screen after this one finishes.
        MainActivity.startWithTab(this, TabType.MALE_HOME);
    }

    private void refreshCallView() {
        if (call == null) {
            ViewUtils.setViewVisibility(replyHeaderView, View.INVISIBLE);
        } else {
            // Headers are added once and before setAdapter. Repeating addHeaderView on later
            // refreshes would stack duplicate headers.
            if (replyHeaderView == null) {
                replyHeaderView = new GoddessCallReplyHeaderView(this);

                callAdapter = new CallItemBuilderFactory(this).getBuilder(call);
                headerView = callAdapter.buildView(call, null, listView, true, false);

                listView.addHeaderView(headerView);
                listView.addHeaderView(replyHeaderView);
                listView.setAdapter(listAdapter);

                replyHeaderView.setReplyListener(new GoddessCallDetailClickListener(this));
            }

            ViewUtils.setViewVisibility(replyHeaderView, View.VISIBLE);

            // Passing the existing headerView lets the builder refill that view in place. The
            // first pass builds it from null and then rebuilds it right away with the same data.
            headerView = callAdapter.buildView(call, headerView, listView, true, false);

            replyHeaderView.setCall(call);

            // Makes onCreateOptionsMenu run again now that the owner check can succeed.
            invalidateOptionsMenu();
        }
    }

    public void onEvent(DurationLocation notice) {
        if (StringUtils.equals(notice.getLocation(), callId)) {
            if (!notice.isSuccess()) {
                // An empty server message falls back to a fixed retry toast. Otherwise the
                // server's own text is shown for a short duration.
                if (TextUtils.isEmpty(notice.getErrorMessage())) {
                    ToastUtils.showToast("回应失败，请重试");
                } else {
                    ToastUtils.showToastWithDuration(notice.getErrorMessage(), Toast.LENGTH_SHORT);
                }
            } else {
                // On success the duration carried by the event is handed on to the reply screen
                // for this call.
                ReplyGoddessCallActivity.launch(this, callId, notice.getDuration());
            }
        }
    }

    public void onEvent(GoddessCallHolder callHolder) {
        if (StringUtils.equals(callHolder.getCall().getId(), callId)) {
            // The call is re-read from the DAO rather than taken from the event, so the screen
            // always shows the stored copy.
            this.call = app.getRelationDao().getCall(callId);
            refreshCallView();
        }
    }

    public void onEvent(GoddessCallReplyListHolder goddessCallReplyListHolder) {
        // The holder's getPhone() value is what gets matched against callId here.
        if (goddessCallReplyListHolder.getPhone().equals(callId)) {
            listAdapter.setReplies(goddessCallReplyListHolder.getReplies());
        }
    }

    public void onEvent(SummaryNotice notice) {
        if (notice.isSuccess() && notice.getSummary().equals(callId)) {
            app.getGoddessCallService().loadCallDetail(callId);
        }
    }

    public void onEvent(ContactPair contactPair) {
        if (contactPair.getSender().equals(callId)) {
            if (!contactPair.isSuccess()) {
                ToastUtils.showToast(contactPair.getErrorMessage());
            } else {
                listAdapter.notifyDataSetChanged();
                ChatActivity.start(this, contactPair.getReceiver());
            }
        }
    }

    /**
     * A matching session token triggers a fresh detail load for this call.
     */
    public void onEvent(SessionToken token) {
        if (token.getSessionId().equals(callId)) {
            app.getGoddessCallService().loadCallDetail(callId);
        }
    }


    public void onEvent(AddressNotice notice) {
        if (notice.getAddress().equals(callId)) {
            if (!notice.isSuccess()) {
                ToastUtils.showToast(notice.getErrorMessage());
            } else {
                ToastUtils.showToast("删除成功");
                // Finishing after a successful delete also triggers the base class's after-finish
                // navigation if it uses launchStartActivityAfterFinish.
                finish();
            }
        }
    }

    public void onEvent(CaptionNotice notice) {
        if(notice.getCaption().equals(callId)) {
            if(!notice.isSuccess()) {
                ToastUtils.showToast(notice.getErrorMessage());

                // Among failures, only code 15 also closes the screen. Other failures show the
                // toast and stay.
                if(notice.getCode() == 15) {
                    finish();
                }
            }
        }
    }

}
