/*
 * Countdown callbacks for a CountDownTimerView. Each tick writes the remaining whole seconds into
 * the view, and at the end it shows the finished text and sets whether the view is enabled.
 */
package com.qualeto.android.goddess.ui.widget;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.device.CountdownTimer;

class CountDownTickListener extends CountdownTimer {
    final CountDownTimerView view;

    CountDownTickListener(CountDownTimerView view) {
        this.view = view;
    }

    @Override
    protected void onTick(long millisUntilFinished) {
        // Rounds up, so 2500 ms shows 3 and 1000 ms shows 1.
        int seconds = (int) Math.ceil(millisUntilFinished / 1000.0);

        view.setText(view.getResources().getString(R.string.count_down_seconds, seconds));
    }

    @Override
    protected void onFinish() {
        // With no checker the view is enabled; otherwise its isAvailable answer decides.
        view.setEnabled(view.countDownListener == null ? true : view.countDownListener.isAvailable());
        view.setText(R.string.count_down_finished);
    }
}
