/*
 * Entry screen offering login or registration. onCreate inflates the layout and binds three views,
 * and every onResume replays an animation on the background image. clickOnLogin and
 * clickOnRegister open AuthenticatorActivity with 1 or 2 respectively. A successful result arrives
 * through onNewIntent, which opens MainActivity with the new-user flag and finishes this screen.
 * Back press resets the activity service instead of closing the screen.
 */
package com.qualeto.android.goddess.ui.activity.authenticator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.activity.MainActivity;

public class AccountGuidanceActivity extends BaseActivity {
    @Bind(R.id.account_guidance_bg)
    SimpleDraweeView bg;
    @Bind(R.id.account_guidance_slogan)
    SimpleDraweeView slogan;
    @Bind(R.id.account_guidance_layout_button)
    LinearLayout layoutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903046);
        // bind must come after setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the animation in onResume means it replays each time the screen returns to the
        // foreground, not only on first creation.
        startGuidanceAnimation();
    }

    final void startGuidanceAnimation() {
        final Animation animation = AnimationUtils.loadAnimation(this,
            2130968580);
        bg.startAnimation(animation);
        animation.setAnimationListener(new AccountGuidanceAnimationListener(this));
    }

    public void clickOnLogin(View v) {
        AuthenticatorActivity.start(this, 1);
    }

    public void clickOnRegister(View v) {
        AuthenticatorActivity.start(this, 2);
    }

    @Override
    protected void launchStartActivityAfterFinish() {
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish on back is skipped and only
        // activityService.reset() runs.
        activityService.reset();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Intents without "authenticateSuccess" default to false and are ignored. A missing
        // "is_new_user" likewise defaults to false.
        final boolean result = intent.getBooleanExtra("authenticateSuccess", false);
        if (result) {
            MainActivity.startForNewUser(
                this,
                intent.getBooleanExtra("is_new_user", false)
            );
            finish();
        }
    }

    public static Intent createIntent(Context context) {
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of this screen
        // in the task.
        return new Intent(context, AccountGuidanceActivity.class)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }
}
