/*
 * Runs the account flows: sign-up, sign-in, code resend, password reset and change, reward claims,
 * logout and forced logout. Each action builds a request object and hands it to requestWithDialog
 * or request with its own callback. A successful login ends in handleLoginResponse, which stores
 * the user id with the Set-Cookie value, saves the user, syncs device info and opens MainActivity.
 * clearSession undoes a session by stopping push, dropping stored user info and resetting the
 * service store and stats, and it can also return to MainActivity.
 */
package com.qualeto.android.goddess.action;

import android.content.Intent;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.databind.JsonNode;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.api.request.ChangePasswordRequest;
import com.qualeto.android.goddess.model.api.request.ForgetPasswordRequest;
import com.qualeto.android.goddess.model.api.request.LoginRequest;
import com.qualeto.android.goddess.model.api.request.RegisterRequest;
import com.qualeto.android.goddess.model.api.request.ResetPasswordRequest;
import com.qualeto.android.goddess.model.api.request.RewardRequest;
import com.qualeto.android.goddess.model.api.request.VerifyCodeRequest;
import com.qualeto.android.goddess.model.api.response.ResponseLogin;
import com.qualeto.android.goddess.model.entity.AppUserInfo;
import com.qualeto.android.goddess.model.entity.RewardReason;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.push.PushService;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.activity.MainActivity;
import com.qualeto.android.goddess.ui.activity.PerfectProfileActivity;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.info.Device;
import com.qualeto.common.json.JsonException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountController extends BaseRequester {
    static final Logger log = LoggerFactory.getLogger(AccountController.class);

    /**
     * All three must hold: both stored values pass StringUtils.isNotBlank, and a current user is cached.
     */
    public boolean isLoggedIn() {
        return org.apache.commons.lang.StringUtils.isNotBlank(model.getSettingsDao().getUserId2()) && org.apache.commons.lang.StringUtils.isNotBlank
                (model.getSettingsDao().getCookie()) && model.getCurrentUser() != null;
    }

    /**
     * Needs an avatar, a nick that is not blank, a gender and a living city. getDetail is reached
     * only once avatar and nick pass, and it must then be non-null or the check throws
     * NullPointerException.
     */
    public boolean isProfileComplete() {
        User me = model.getCurrentUser();
        return me != null && me.getAvatar() != null && org.apache.commons.lang.StringUtils.isNotBlank(me.getNick()) &&
                me.getDetail().getGender() != null && me.getDetail().getLivingCity() != null;
    }

    /**
     * The device id travels with phone, password and code. This requestWithDialog overload takes
     * no message resource, unlike the one resendCode uses.
     */
    public void signUp(BaseActivity activity, String cellPhone, String passWord, String verifyCode) {
        RegisterRequest request = new RegisterRequest(cellPhone, passWord, verifyCode, Device
                .getDeviceId());
        requestWithDialog(activity, request, new BaseActivityCallback(this, activity));
    }

    public void signIn(BaseActivity activity, String cellPhone, String passWord) {
        LoginRequest request = new LoginRequest(cellPhone, passWord, Device.getDeviceId());
        requestWithDialog(activity, request, new ActivityResponseCallback(this, activity));
    }

    public void resendCode(BaseActivity activity, String cellPhone) {
        VerifyCodeRequest request = new VerifyCodeRequest(cellPhone);
        // The dialog shows the account_sending_resend string, and SimpleResultCallback gets only
        // this controller, not the activity.
        requestWithDialog(activity, R.string.account_sending_resend, request, new SimpleResultCallback
                (this));
    }

    public void loginByPassword(BaseActivity activity, String cellphone, String verifyCode) {
        // Sends a ForgetPasswordRequest built from the phone and code. BusForwardCallback gets no
        // activity.
        ForgetPasswordRequest request = new ForgetPasswordRequest(cellphone, verifyCode);
        requestWithDialog(activity, request, new BusForwardCallback(this));
    }

    public void resetPassword(BaseActivity activity, String cellPhone, String verifyCode, String
            newPassword) {
        ResetPasswordRequest request = new ResetPasswordRequest(cellPhone, verifyCode,
                newPassword);
        // ForwardCallback also keeps the phone and new password, so its handler still has them
        // when the answer arrives.
        requestWithDialog(activity, request, new ForwardCallback(this, cellPhone, newPassword));
    }

    public void updateProfile(BaseActivity activity, String oldPassword, String newPassword) {
        ChangePasswordRequest request = new ChangePasswordRequest(oldPassword, newPassword);
        requestWithDialog(activity, request, new CookieSaveCallback(this));
    }

    public void logout() {
        clearSession(true);
    }

    public void handleKickOut(String message) {
        // isDebugFlag holds the value last passed to setForeground and is true by default. When it
        // is true, the session is cleared without opening MainActivity and the message appears as
        // a system notification. When it is false, the session is cleared with the jump to
        // MainActivity and a long notice_add_device toast is shown.
        if (MainApplication.isDebugFlag()) {
            clearSession(false);
            Intent intent = MainActivity.createIntent(MainApplication.getInstance());
            // The notification id is System.currentTimeMillis() cast to int, which keeps only the
            // low 32 bits and may be negative.
            AppModelManager.getInstance()
                    .getModelStore()
                    .showNotification(MainApplication
                            .getInstance(), intent, message, (int) System.currentTimeMillis());
        } else {
            clearSession(true);
            ToastUtils.showToastResIdWithDuration(R.string.notice_add_device, Toast.LENGTH_LONG);
        }
    }

    private void clearSession(boolean forward) {
        PushService.startPushService(PushService.ACTION_MQTT_STOP);
        model.getSettingsDao().setUserInfo(null);
        model.getServiceStore().reset();
        model.getStatsManager().clear();
        // forward is false only on the kick-out path where isDebugFlag is true; there a
        // notification is shown instead of a screen change.
        if (forward) {
            MainActivity.startForNewUser(MainApplication.getInstance(), false);
        }
        // In dev mode each teardown is recorded in Crashlytics as a non-fatal SecurityException,
        // and its stack trace shows which path led here.
        if (MainApplication.isDevMode()) {
            Crashlytics.logException(new SecurityException("log why sometimes auto logout"));
        }
    }

    public void claimReward(boolean isNewbie) {
        // A newbie claims REGISTRATION and anyone else DAILY_LOGIN. RewardCallback also gets the
        // reason, and no dialog is shown.
        RewardReason rewardReason = isNewbie ? RewardReason.REGISTRATION : RewardReason.DAILY_LOGIN;
        RewardRequest request = new RewardRequest(rewardReason);
        request(request, new RewardCallback(this, rewardReason));
    }

    public void openPerfectProfile() {
        model.getServiceStore().reset();
        PerfectProfileActivity.startNewTask();
    }

    void handleLoginResponse(BaseActivity activity, ApiResponse response, boolean
            isNewbie) {
        // A failed response only shows the server message as a long toast, if there is one, and
        // stores nothing.
        if (!response.isSuccess()) {
            if (response.getMessage() != null) {
                ToastUtils.showToastWithDuration(response.getMessage(), Toast.LENGTH_LONG);
            }
            return;
        }
        JsonNode headers = response.getExtras();
        // The session cookie comes from the response extras under Set-Cookie. With no extras or no
        // such key, the login is reported as an internal failure.
        if (headers == null || !headers.has("Set-Cookie")) {
            ToastUtils.showToastResIdWithDuration(R.string.login_fail_internal, Toast
                    .LENGTH_LONG);
            return;
        }
        // Jackson's textValue returns text only for a textual node; any other node type gives
        // null.
        String cookie = headers.get("Set-Cookie").textValue();
        ResponseLogin responseLogin;
        try {
            // If fromJson throws, nothing has been stored yet, and the catch only shows a short
            // toast and logs.
            responseLogin = JsonUtils.fromJson(response.getData().toString(), ResponseLogin.class);
            AppUserInfo userInfo = new AppUserInfo(responseLogin.getUser().getId(),
                    cookie);
            model.getSettingsDao().setUserInfo(userInfo);
            model.getGiftDao().saveUser(User.parse(responseLogin.getUser()));
            // The new session gets this client's push settings; the answer starts PushService.
            model.getDeviceInfo().sync();
            // MainActivity opens with isNewbie, and the service store is reset only after that
            // call.
            MainActivity.startForNewUser(activity, isNewbie);
            model.getServiceStore().reset();
        } catch (JsonException e) {
            ToastUtils.showToastResIdWithDuration(R.string.login_fail_response, Toast.LENGTH_SHORT);
            log.error("parse login response", e);
        }
    }
}
