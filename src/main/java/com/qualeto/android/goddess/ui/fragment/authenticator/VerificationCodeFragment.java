/*
 * Gathers a phone number and a verification code, lets the user request a code and then hands both
 * to the host activity. A code request goes to the account manager. When an EmptyNoticeE event
 * reports success, the request time is stored and a 30-second countdown starts on the request
 * view. On a later onActivityCreated, that stored time is used to resume whatever countdown
 * remains. Views are bound in onCreateView and released in onDestroyView.
 */
package com.qualeto.android.goddess.ui.fragment.authenticator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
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
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.event2.EmptyNoticeE;
import com.qualeto.android.goddess.model.entity.authenticator.NextStepCallback;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.fragment.BaseFragment;
import com.qualeto.android.goddess.ui.widget.CountDownTimerView;
import com.qualeto.android.goddess.util.ToastUtils;

public class VerificationCodeFragment extends BaseFragment implements TextWatcher {
    @Bind(R.id.phone_number)
    EditText phoneNumberView;

    @Bind(R.id.verification_code)
    EditText verificationCodeView;

    @Bind(R.id.request_verification_code)
    CountDownTimerView requestVerificationCodeView;

    @Bind(R.id.next_step)
    Button nextStepBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_verification_code, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both fields share this fragment as their watcher, so an edit in either one re-evaluates
        // whether the next-step button is enabled.
        phoneNumberView.addTextChangedListener(this);
        verificationCodeView.addTextChangedListener(this);

        // The guard lets the countdown view ask whether the phone field currently holds text that
        // is not blank.
        requestVerificationCodeView.setOnCountDownListener(new PhoneCountDownGuard(this));
        // Resume the 30 second countdown if a code was requested recently
        long lastTime = AppModelManager.getInstance().getSettingsDao().getLastVerificationRequestTime();
        // A stored time of zero skips the resume and shows the request label.
        if (lastTime != 0) {
            // Time left is the 30,000 ms window minus the time since the request. A request 12,000
            // ms ago gives 18,000 ms, which is resumed. One 40,000 ms ago gives -10,000, so the
            // label is shown instead.
            final long notFinishTime = 30_000l - (System.currentTimeMillis() - lastTime);
            if (notFinishTime > 0l) {
                requestVerificationCodeView.startCountDown(notFinishTime);
            } else {
                requestVerificationCodeView.setText(R.string.request_verification_code);
            }
        } else {
            requestVerificationCodeView.setText(R.string.request_verification_code);
        }
    }

    @OnClick(R.id.request_verification_code)
    void onClickRequestCode() {
        // No countdown starts here. It starts only when the success event arrives in onEvent.
        if (!Patterns.PHONE.matcher(phoneNumberView.getText().toString()).matches()) {
            ToastUtils.showToastResIdWithDuration(R.string.error_illegal_phone, Toast.LENGTH_SHORT);
        } else {
            app.getAccountManager().resendCode((BaseActivity) getActivity(), phoneNumberView.getText().toString());
        }
    }

    @OnClick(R.id.next_step)
    void onCLickNextStep() {
        String phoneNumber = phoneNumberView.getText().toString();
        String code = verificationCodeView.getText().toString();
        // The checks run in order and stop at the first failure: blank phone, phone not matching
        // Patterns.PHONE, then blank code. If all pass but the activity does not implement
        // NextStepCallback, the tap does nothing.
        if (org.apache.commons.lang.StringUtils.isBlank(phoneNumber)) {
            ToastUtils.showToastResIdWithDuration(R.string.error_input_phone_empty, Toast.LENGTH_SHORT);
        } else if (!Patterns.PHONE.matcher(phoneNumber).matches()) {
            ToastUtils.showToastResIdWithDuration(R.string.error_illegal_phone, Toast.LENGTH_SHORT);
        } else if (org.apache.commons.lang.StringUtils.isBlank(code)) {
            ToastUtils.showToastResIdWithDuration(R.string.error_verification_code_empty, Toast.LENGTH_SHORT);
        } else if (getActivity() instanceof NextStepCallback) {
            ((NextStepCallback) getActivity()).onNextStep(phoneNumber, code);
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
        // This uses isEmpty rather than isBlank, so whitespace enables the button, while
        // onCLickNextStep still rejects blank input with a toast.
        nextStepBtn.setEnabled(!org.apache.commons.lang.StringUtils.isEmpty(phoneNumberView.getText().toString()) && !org.apache.commons.lang.StringUtils.isEmpty(verificationCodeView.getText().toString()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound view fields once the view hierarchy is torn down.
        ButterKnife.unbind(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(EmptyNoticeE event) {
        if (event.isSuccess()) {
            AppModelManager.getInstance().getSettingsDao().markVerificationRequest();
            requestVerificationCodeView.startCountDown(30_000l);
        }
    }
}
