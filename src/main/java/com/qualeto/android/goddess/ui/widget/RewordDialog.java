/*
 * A modal, transparent-themed dialog that shows a reward amount under one of two descriptions. The
 * constructor inflates the layout and binds the views immediately, so the description is fixed
 * once: REGISTRATION gets the invite text, and any other reason, including null, gets the guess
 * text. showReward writes the amount with a plus sign, so 50 becomes "+50". It then starts a 3000
 * ms RewordDialogTimer, with a 3000 ms tick, and shows the dialog.
 */
package com.qualeto.android.goddess.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.RewardReason;

public class RewordDialog extends Dialog {

    @Bind(R.id.reward_desc)
    TextView rewardDesc;
    @Bind(R.id.reward)
    TextView rewardView;
    private RewardReason rewardReason;

    private CountDownTimer countDownTimer;

    public RewordDialog(Context context, RewardReason rewardReason) {
        super(context, R.style.Theme_Dialog_Modal_Transparent);
        this.rewardReason = rewardReason;
        setupView();
    }

    public void setupView() {
        setContentView(R.layout.view_dialog_reward);
        ButterKnife.bind(this);

        rewardDesc.setText(rewardReason == RewardReason.REGISTRATION ? R.string.reward_desc_invite :
                R.string.reward_desc_guess);
    }

    public void showReward(long reward) {
        rewardView.setText("+" + String.valueOf(reward));
        startTimer();
        show();
    }

    private void startTimer() {
        getTimer().start();
    }

    private CountDownTimer getTimer() {
        if (this.countDownTimer == null) {
            // Built on first use and reused, so every later showReward restarts this same timer.
            this.countDownTimer = new RewordDialogTimer(this, 3000, 3000);
        }
        return countDownTimer;
    }
}
