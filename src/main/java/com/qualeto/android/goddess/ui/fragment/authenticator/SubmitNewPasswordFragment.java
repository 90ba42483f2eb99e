/*
 * Collects a new password and its confirmation, and keeps the submit button enabled only while
 * both fields hold text. On submit it checks the input and then asks the account manager to reset
 * the password. The phone number and verification code come from the fragment arguments, which
 * onActivityCreated reads, so that step must run before any submit. onCreateView binds the views
 * first because every later step calls them.
 */
package com.qualeto.android.goddess.ui.fragment.authenticator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.fragment.BaseFragment;
import com.qualeto.android.goddess.util.ToastUtils;

public class SubmitNewPasswordFragment extends BaseFragment implements TextWatcher, View.OnClickListener {

    @Bind(R.id.new_password)
    EditText newPasswordView;
    @Bind(R.id.new_password_confirm)
    EditText newPasswordConfirmView;
    @Bind(R.id.submit)
    Button submitView;

    /**
     * Filled from the "phoneNumber" and "code" arguments and passed unchanged to resetPassword
     * together with the new password.
     */
    private String phoneNumber;
    private String code;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_submit_new_password, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.phoneNumber = getArguments().getString("phoneNumber");
        this.code = getArguments().getString("code");

        // Both fields share this fragment as their watcher, so an edit in either one runs
        // afterTextChanged again.
        newPasswordView.addTextChangedListener(this);
        newPasswordConfirmView.addTextChangedListener(this);
    }

    @Override
    @OnClick(R.id.submit)
    public void onClick(View view) {

        String password = newPasswordView.getText().toString();
        String confirm = newPasswordConfirmView.getText().toString();

        // The checks run in order and only the first failure is shown: empty password, length
        // outside 6 to 16 inclusive, empty confirmation, then a mismatch. For example, "abc" fails
        // the length check (3 < 6) before the confirmation is looked at.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToastResIdWithDuration(R.string.error_password_empty, Toast.LENGTH_SHORT);
        } else if (password.length() < 6 || password.length() > 16) {
            ToastUtils.showToastResIdWithDuration(R.string.error_password_character_count, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(confirm)) {
            ToastUtils.showToastResIdWithDuration(R.string.error_password_confirm_empty, Toast.LENGTH_SHORT);
        } else if (!TextUtils.equals(password, confirm)) {
            ToastUtils.showToastResIdWithDuration(R.string.error_password_confirm_error, Toast.LENGTH_SHORT);
        } else {
            // Reached only when all four checks pass. The cast assumes the host activity is a
            // BaseActivity.
            app.getAccountManager().resetPassword((BaseActivity) getActivity(), phoneNumber, code, password);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A password made only of spaces counts as non-empty and enables the button. The length
        // and match checks in onClick still apply.
        submitView.setEnabled(!TextUtils.isEmpty(newPasswordView.getText().toString()) && !TextUtils.isEmpty(newPasswordConfirmView.getText().toString()));
    }
}
