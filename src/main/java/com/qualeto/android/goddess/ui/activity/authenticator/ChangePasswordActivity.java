/*
 * Screen for changing the signed-in user's password. Every edit to the three fields re-evaluates
 * whether the commit button is enabled. Commit validates locally, then asks the account manager to
 * update the profile with the current and new passwords. The answer comes back as an EmptyNoticeR
 * event: on success the screen shows a toast and closes, and on failure it shows the server's
 * message.
 */
package com.qualeto.android.goddess.ui.activity.authenticator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event2.EmptyNoticeR;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.util.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class ChangePasswordActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.current_password)
    EditText currentPasswordView;
    @Bind(R.id.new_password)
    EditText newPasswordView;
    @Bind(R.id.new_password_confirm)
    EditText newPasswordConfirmView;
    @Bind(R.id.commit)
    Button commitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_password_change);
        initWidget();
    }

    /**
     * Checks stop at the first failure with a toast. Example: current "old", new "abc12" (5
     * characters) fails the 6–16 length check before the confirmation is read. A new password of
     * "abcdef" with confirmation "abcdeg" fails only at the match check.
     */
    @OnClick(R.id.commit)
    public void clickOnCommit() {
        String currentPassword = currentPasswordView.getText().toString();
        String newPassword = newPasswordView.getText().toString();
        String newPasswordConfirm = newPasswordConfirmView.getText().toString();

        if (TextUtils.isEmpty(currentPassword)) {
            ToastUtils.showToastResIdWithDuration(R.string.toast_current_password_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showToastResIdWithDuration(R.string.toast_new_password_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            ToastUtils.showToastResIdWithDuration(R.string.toast_new_password_limit, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(newPasswordConfirm)) {
            ToastUtils.showToastResIdWithDuration(R.string.toast_new_password_confirm_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (!TextUtils.equals(newPassword, newPasswordConfirm)) {
            ToastUtils.showToastResIdWithDuration(R.string.toast_two_password_not_match, Toast.LENGTH_SHORT);
            return;
        }
        app.getAccountManager().updateProfile(this, currentPassword, newPassword);
    }

    private void initWidget() {
        currentPasswordView.addTextChangedListener(this);
        newPasswordView.addTextChangedListener(this);
        newPasswordConfirmView.addTextChangedListener(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    //===========================监听==================================
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only emptiness is tested here; the length and match rules are enforced when commit is
     * tapped.
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean enabled = !StringUtils.isEmpty(currentPasswordView.getText().toString()) &&
                !TextUtils.isEmpty(newPasswordView.getText().toString()) &&
                !TextUtils.isEmpty(newPasswordConfirmView.getText().toString());
        commitButton.setEnabled(enabled);
    }

    /**
     * On success, finish closes the screen only after the toast has been queued.
     */
    public void onEvent(EmptyNoticeR event) {
        if (event.isSuccess()) {
            ToastUtils.showToastResIdWithDuration(R.string.save_success, Toast.LENGTH_SHORT);
            finish();
        } else {
            ToastUtils.showToast(event.getErrorMessage());
        }
    }
}
