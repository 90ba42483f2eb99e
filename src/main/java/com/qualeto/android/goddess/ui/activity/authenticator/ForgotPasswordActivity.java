/*
 * Two-step password recovery in one container. onCreate shows the verification-code fragment,
 * which reports the number and code through onNextStep. That call stores them and sends them to
 * the account manager. A successful EmptyNoticeF event then replaces the fragment with the
 * new-password fragment, which gets the stored number and code as arguments, on the back stack. A
 * successful PairHolder event clears the saved user info and signs in with the pair it carries.
 */
package com.qualeto.android.goddess.ui.activity.authenticator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Patterns;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.authenticator.NextStepCallback;
import com.qualeto.android.goddess.model.event2.PairHolder;
import com.qualeto.android.goddess.model.event2.EmptyNoticeF;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.fragment.authenticator.SubmitNewPasswordFragment;
import com.qualeto.android.goddess.ui.fragment.authenticator.VerificationCodeFragment;
import com.qualeto.android.goddess.util.ToastUtils;

public class ForgotPasswordActivity extends BaseActivity implements
        NextStepCallback {

    /**
     * Set in onNextStep and read when the EmptyNoticeF success arrives, so the second step gets
     * the values from the first.
     */
    private String phoneNumber;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_main);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main, getVerificationCodeFragment(),
                        VerificationCodeFragment.class.toString()).commit();
    }

    /**
     * Treats the home button as back, which pops the new-password step if it is on the back stack.
     */
    @Override
    public void onHomePressed() {
        super.onBackPressed();
    }

    @Override
    public void onNextStep(String phoneNumber, String code) {
        this.phoneNumber = phoneNumber;
        this.code = code;
        app.getAccountManager().loginByPassword(this, phoneNumber, code);
    }
  
    private Fragment getVerificationCodeFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                VerificationCodeFragment.class.toString());
        if (fragment == null) {
            return new VerificationCodeFragment();
        }
        return fragment;
    }
 
    /**
     * Reuses the fragment found by class-name tag or creates one, then replaces its arguments with
     * the given number and code.
     */
    private Fragment getSubmitNewPasswordFragment(String phoneNumber, String code) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                SubmitNewPasswordFragment.class.toString());
        if (fragment == null) {
            fragment = new SubmitNewPasswordFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The number is attached only if it matches Patterns.PHONE. Request code 5 lets
     * AuthenticatorActivity pick up the phone number from the result.
     */
    public static void start(Activity activity, String phoneNumber) {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        if (Patterns.PHONE.matcher(phoneNumber).matches()) {
            intent.putExtra("phoneNumber", phoneNumber);
        }
        activity.startActivityForResult(intent, 5);
    }

    /**
     * The result is also passed to the verification-code fragment, which is looked up by tag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getVerificationCodeFragment().onActivityResult(requestCode, resultCode, data);
    }

    public void onEvent(EmptyNoticeF event) {
        if (event.isSuccess()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.main, getSubmitNewPasswordFragment(phoneNumber, code),
                            SubmitNewPasswordFragment.class.toString()).addToBackStack("").commit();
        } else {
            ToastUtils.showToast(event.getErrorMessage());
        }
    }

    /**
     * getFirst and getSecond are passed to signIn as the number and the password.
     */
    public void onEvent(PairHolder event) {
        if (event.isSuccess()) {
            app.getSettingsDao().setUserInfo(null);
            app.getAccountManager().signIn(this, event.getFirst(), event.getSecond());
        } else {
            ToastUtils.showToast(event.getErrorMessage());
        }

    }
    
}
