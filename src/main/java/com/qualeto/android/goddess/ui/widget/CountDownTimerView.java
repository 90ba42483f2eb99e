/*
 * Button that starts with the send-auth-code label and disables itself for a countdown.
 * startCountDown creates the timer on the first call and reuses it on later calls. While that
 * timer reports it is running, setEnabled ignores requests to enable the button. Requests to
 * disable always take effect.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.device.CountdownTimer;

public class CountDownTimerView extends Button {
    private CountdownTimer countDownTimer;

    AvailabilityChecker countDownListener;

    public CountDownTimerView(Context context) {
        super(context);
        setText(R.string.send_auth_code);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.send_auth_code);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setText(R.string.send_auth_code);
    }

    public void startCountDown(long millisInFuture) {
        setEnabled(false);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTickListener(this);
        }
        countDownTimer.start(millisInFuture, 1000L);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // 倒计时进行中时不允许重新启用
        if (!enabled || countDownTimer == null || !countDownTimer.isRunning()) {
            super.setEnabled(enabled);
        }
    }

    public void setOnCountDownListener(AvailabilityChecker countDownListener) {
        this.countDownListener = countDownListener;
    }
}
