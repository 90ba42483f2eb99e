package com.qualeto.android.goddess.model.device;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Created with the no-argument Handler constructor, so it runs on the looper of the thread that
 * builds the timer.
 */
class CountdownHandler extends Handler {
    final CountdownTimer timer;

    CountdownHandler(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        // Holds the timer lock so start cannot change the fields in the middle of a tick.
        synchronized (timer) {
            if (!timer.running) {
                return;
            }
            final long millisLeft = timer.stopTimeInFuture - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
                timer.running = false;
                timer.onFinish();
            } else if (millisLeft < timer.countdownInterval) {
                // Last partial interval: the next message, sent when the remaining time runs out,
                // sees no time left and finishes.
                timer.onTick(millisLeft);
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + timer.countdownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) {
                    // Example: interval 1000 and onTick took 2500, so -1500 becomes -500, then
                    // 500. The interval must be positive or this loop never ends.
                    delay += timer.countdownInterval;
                }

                sendMessageDelayed(obtainMessage(1), delay);
            }
        }
    }
}
