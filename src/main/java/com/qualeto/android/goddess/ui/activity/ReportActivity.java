/*
 * Screen where the user writes a reason for reporting another user, whose id comes from the
 * user_id extra set in open. Every edit to the reason field reaches afterTextChanged, which
 * enables the submit menu item only while the text is not blank. Tapping submit hands the user id
 * and reason to the event manager. The outcome arrives later as an EmptyNotice through onEvent,
 * which closes the screen on success or shows a toast otherwise.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event2.EmptyNotice;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.ToastUtils;

public class ReportActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.reason)
    EditText reason;
    /**
     * Created in onCreateOptionsMenu, so it is null until the options menu is first built;
     * refreshSubmitItem handles that case.
     */
    private MenuItem2 submitItem;

    private String userId;

    public static void open(Activity activity, String userId) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // Null when the caller did not set user_id; open always sets it.
        userId = getIntent().getStringExtra("user_id");
        reason.addTextChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        submitItem = new MenuItem2("submit", getString(R.string.submit));
        addMenu(submitItem);
        // The watcher is attached in onCreate, before this item exists, so the enabled state is
        // set once here for any text already in the field.
        refreshSubmitItem();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemClicked(MenuItem2 menuItem) {
        String reportReason = reason.getText().toString();
        // An empty field sends nothing. The item's enabled state from refreshSubmitItem separately
        // requires non-blank text.
        if (!org.apache.commons.lang.StringUtils.isEmpty(reportReason)) {
            if (menuItem.getId().equals("submit")) {
                app.getEventManager().report(ReportActivity.this, userId, reportReason);
            }
        }
    }

    private void refreshSubmitItem() {
        // Text can change before onCreateOptionsMenu has created the item. In that case the menu
        // is invalidated so that it is rebuilt, which creates the item and refreshes it.
        if (submitItem == null) {
            invalidateOptionsMenu();
        } else {
            submitItem.setEnabled(org.apache.commons.lang.StringUtils.isNotBlank(reason.getText().toString()));
            getMimiActionBar().updateMenuItem(submitItem);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit of reason, so the submit item tracks whether the text is blank.
        refreshSubmitItem();
    }

    /**
     * Receives the report result. A failure with an empty error message shows the generic failure
     * string; otherwise the notice's own message is shown.
     */
    public void onEvent(EmptyNotice emptyNotice) {
        if (emptyNotice.isSuccess()) {
            ToastUtils.showToastResId(R.string.report_success);
            finish();
        } else {
            if (org.apache.commons.lang.StringUtils.isEmpty(emptyNotice.getErrorMessage())) {
                ToastUtils.showToastResId(R.string.report_failure);
            } else {
                ToastUtils.showToast(emptyNotice.getErrorMessage());
            }
        }
    }
}
