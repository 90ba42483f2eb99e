/*
 * Screen that runs either sign-in or registration by phone number, chosen by the type code in the
 * launching intent. onCreate reads that type and an optional country, then sets up the text
 * watchers, the verification-code countdown and, when the application is in dev mode, a server
 * selector. Editing any field re-evaluates whether the main button is enabled. Tapping the button
 * validates the fields in a fixed order and hands the country-prefixed number to the account
 * manager. Results from child screens and a code-request success event update the number, the
 * country or the countdown.
 */
package com.qualeto.android.goddess.ui.activity.authenticator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.js.WebViewActivity;
import com.qualeto.android.goddess.model.entity.authenticator.Country;
import com.qualeto.android.goddess.model.event2.EmptyNoticeE;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.CountDownTimerView;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthenticatorActivity extends BaseActivity implements TextWatcher {

    private static final Logger logger = LoggerFactory.getLogger(AuthenticatorActivity.class);

    @Bind(R.id.phone_number)
    EditText phoneNumberView;
    @Bind(R.id.password)
    EditText passwordView;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.addition_info)
    TextView additionInfoView;
    @Bind(R.id.dev_radio_btn)
    RadioButton debugRadioButtonDev;
    @Bind(R.id.prod_radio_btn)
    RadioButton debugRadioButtonProd;
    @Bind(R.id.radio_group)
    RadioGroup debugRadioGroup;
    @Bind(R.id.verification_code)
    EditText verificationCodeView;
    @Bind(R.id.request_verification_code)
    CountDownTimerView requestVerificationCodeView;
    @Bind(R.id.verification_code_layout)
    RelativeLayout verificationCodeLayout;
    // 1: login, 2: register
    private int authenticatorType;
    /**
     * Its code is prefixed to the typed number for validation and for sign-in or sign-up. Falls
     * back to Country.DEFAULT, and a result with request code 6 can replace it.
     */
    private Country country;

    /**
     * Puts only the type extra, so onCreate finds no country extra and uses the default country.
     */
    public static void start(Context context, int authenticatorType) {
        Intent intent = new Intent(context, AuthenticatorActivity.class);
        intent.putExtra("authenticatorType", authenticatorType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authenticator_main);
        Bundle bundle = getIntent().getExtras();
        authenticatorType = bundle.getInt("authenticatorType");
        country = bundle.getParcelable("country");
        if (country == null) {
            country = Country.DEFAULT;
        }
        // Only type 1 counts as sign-in here; any other value shows the verification-code row and
        // the registration labels.
        boolean isLogin = authenticatorType == 1;
        ViewUtils.setViewVisibility(verificationCodeLayout, isLogin ? View.GONE : View.VISIBLE);
        button.setText(isLogin ? R.string.login : R.string.register);
        setTitle(isLogin ? R.string.login_title : R.string.register_title);

        initWidget();
    }

    private void initWidget() {
        // All three fields report to this activity, so any edit triggers the button check in
        // afterTextChanged.
        phoneNumberView.addTextChangedListener(this);
        passwordView.addTextChangedListener(this);
        verificationCodeView.addTextChangedListener(this);
        updateAdditionInfo();
        // The countdown view asks PhoneNumberValidator, which checks only that the number is not
        // blank.
        requestVerificationCodeView.setOnCountDownListener(new PhoneNumberValidator(this));
        setupDebugOptions();
    }

    private void updateAdditionInfo() {
        if (authenticatorType == 1) {
            additionInfoView.setTextColor(getResources().getColor(R.color.text_left_blue));
            additionInfoView.setText(getString(R.string.forgot_password));
        } else {
            additionInfoView.setTextColor(getResources().getColor(R.color.grey_999));
            SpannableStringBuilder style = new SpannableStringBuilder(getString(R.string.register_agree_protocol_pre));
            SpannableString sp = new SpannableString(getString(R.string.register_agree_protocol_suf));
            //设置指定位置文字的颜色
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_left_blue)), 0,
                    sp.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.append(sp);
            additionInfoView.setText(style);
        }
    }

    /**
     * Checks stop at the first failure and show one toast each. Example: registering with a valid
     * number and the 3-character password "abc" fails the 6–16 length check before the code is
     * read. Sign-in skips the length and code checks.
     */
    @OnClick(R.id.button)
    public void clickOnButton(View view) {
        String phoneNumber = phoneNumberView.getText().toString();
        String password = passwordView.getText().toString();
        if (StringUtils.isBlank(phoneNumber)) {
            ToastUtils.showToastResIdWithDuration(R.string.toast_phone_number_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (!isPhoneNumberValid()) {
            ToastUtils.showToastResIdWithDuration(R.string.toast_phone_number_incorrect, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToastResIdWithDuration(R.string.toast_password_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (authenticatorType == 2 && (password.length() < 6 || password.length() > 16)) {
            ToastUtils.showToastResIdWithDuration(R.string.toast_password_limit, Toast.LENGTH_SHORT);
            return;
        }
        if (authenticatorType == 2) {
            String verificationCode = verificationCodeView.getText().toString();
            if (StringUtils.isBlank(verificationCode)) {
                ToastUtils.showToastResIdWithDuration(R.string.toast_verification_code_empty, Toast.LENGTH_SHORT);
                return;
            }
            app.getAccountManager().signUp(this, country.getCode() + phoneNumber, password, verificationCode);
        } else {
            app.getAccountManager().signIn(this, country.getCode() + phoneNumber, password);
        }
    }

    /**
     * A NumberParseException makes the number invalid. Any other exception still passes unless the
     * typed text has at most one character. No default region is given, so the prefixed text must
     * parse by itself.
     */
    private boolean isPhoneNumberValid() {
        boolean isPhoneValid = true;
        try {
            PhoneNumberUtil pnUtil = PhoneNumberUtil.getInstance();
            pnUtil.parse(country.getCode() + phoneNumberView.getText().toString(), null);
        } catch (NumberParseException e) {
            isPhoneValid = false;
        } catch (Exception e) {
            int len = phoneNumberView.getText().length();
            if (len <= 1) {
                isPhoneValid = false;
            }
        }
        return isPhoneValid;
    }

    /**
     * For sign-in, this passes the typed text to password recovery, which is launched for result
     * with code 5. Otherwise it opens the protocol web page.
     */
    @OnClick(R.id.addition_info)
    public void clickOnAdditionInfo(View view) {
        if (authenticatorType == 1) {
            ForgotPasswordActivity.start(this, phoneNumberView.getText().toString());
        } else {
            WebViewActivity.startWithPath(this, "protocol");
        }
    }

    /**
     * Validates the same way as clickOnButton but passes the number to resendCode without the
     * country prefix. The countdown starts later, in onEvent.
     */
    @OnClick(R.id.request_verification_code)
    public void clickOnGetVerificationCode(View view) {
        String phoneNumber = phoneNumberView.getText().toString();
        if (StringUtils.isBlank(phoneNumber)) {
            ToastUtils.showToastResIdWithDuration(R.string.toast_phone_number_empty, Toast.LENGTH_SHORT);
        } else if (!isPhoneNumberValid()) {
            ToastUtils.showToastResIdWithDuration(R.string.toast_phone_number_incorrect, Toast.LENGTH_SHORT);
        } else {
            app.getAccountManager().resendCode(this, phoneNumber);
        }

    }

    /**
     * The listener is attached before the saved choice is restored, so setChecked fires it and
     * writes the same setting back.
     */
    private void setupDebugOptions() {
        if (MainApplication.isDevMode()) {
            debugRadioGroup.setVisibility(View.VISIBLE);
            debugRadioGroup.setOnCheckedChangeListener(new DebugRadioListener(this));
            if (app.getSettingsDao().isDevMode()) {
                debugRadioButtonDev.setChecked(true);
            } else {
                debugRadioButtonProd.setChecked(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 5 is the password-recovery launch, and its result carries a phone number. Code 6
        // carries a new country. Other codes and non-OK results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5:
                    phoneNumberView.setText(data.getStringExtra("phoneNumber"));
                    break;
                case 6:
                    country = data.getParcelableExtra("country");
                    break;
                default:
                    break;
            }
        }
    }

    //===========================监听==================================
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Example: on registration with a number and a password but an empty code, enabled is true and
     * then turns false through the &=, so the button stays disabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean enabled = !TextUtils.isEmpty(phoneNumberView.getText().toString()) &&
                !TextUtils.isEmpty(passwordView.getText().toString());
        if (authenticatorType != 1) {
            enabled &= !TextUtils.isEmpty(verificationCodeView.getText().toString());
        }
        button.setEnabled(enabled);
    }

    /**
     * A successful code request starts a 30000 ms countdown on the request view.
     */
    public void onEvent(EmptyNoticeE event) {
        if (event.isSuccess()) {
            requestVerificationCodeView.startCountDown(30000L);
        }
    }
}
