/*
 * Edits the profile status text and shows a count beside the input. The initial text comes from
 * the content extra. updateCount derives the count from CommonUtils.getTextWidth and runs once on
 * create, and a StatusTextWatcher is attached for later edits. On submit, the text has its
 * whitespace removed by getInputText and is sent to the user service unless its width exceeds 70.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ViewUtils;

public class StatusProfileEditActivity extends ProfileEditActivity {

    @Bind(R.id.edit_view)
    EditText editView;

    @Bind(R.id.count_view)
    TextView countView;

    private ProfileField editType;

    public static void open(Activity activity, ProfileField editType, String content) {
        Intent intent = new Intent(activity, StatusProfileEditActivity.class);
        intent.putExtra("editType", editType);
        intent.putExtra("content", content);
        activity.startActivityForResult(intent, 57);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_profile_edit);

        editType = (ProfileField) getIntent().getSerializableExtra("editType");
        String oldText = getIntent().getStringExtra("content");
        // Any type other than STATUS closes the screen, and return keeps the view setup below from
        // running.
        if (editType == null || editType != ProfileField.STATUS) {
            finish();
            return;
        }
        setTitle(editType.getLabel());
        editView.setText(TextUtils.isEmpty(oldText) ? "" : oldText);
        if (!TextUtils.isEmpty(oldText)) {
            // Places the cursor after the existing text.
            editView.setSelection(oldText.length());
        }
        // Counted here because the watcher is attached only on the next line, after the initial
        // setText.
        updateCount();
        editView.addTextChangedListener(new StatusTextWatcher(this));
    }

    @Override
    public void onMenuItemClicked(MenuItem2 menuItem) {
        String text = getInputText();
        if (isValidStatus(text)) {
            app.getUserService().updateProfile((BaseActivity) StatusProfileEditActivity.this, editType.getKey(), (Object) getInputText());
        }
    }

    final void updateCount() {
        // The count is the value of getTextWidth truncated to int, not the raw character count. At
        // 0 the label is hidden but keeps its space, because INVISIBLE is used instead of GONE.
        int textWidth = (int) CommonUtils.getTextWidth(editView.getText().toString());
        countView.setText(String.valueOf(textWidth));
        ViewUtils.setViewVisibility(countView, textWidth > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private boolean isValidStatus(String text) {
        // Empty text passes and is sent. A width of 70 passes and 71 is rejected with a message.
        if (!TextUtils.isEmpty(text) && (int) CommonUtils.getTextWidth(text) > 70) {
            showMessage("签名需1~70个字符。");
            return false;
        }
        return true;
    }

    private String getInputText() {
        // After trim, every space, newline, carriage return and tab is removed, including inner
        // ones, so "a b\nc" becomes "abc".
        return editView.getText().toString().trim().replace(" ", "").replace("\n", "").replace("\r", "").replace("\t", "");
    }
}
