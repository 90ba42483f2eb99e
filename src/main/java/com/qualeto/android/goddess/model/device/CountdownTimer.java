package com.qualeto.android.goddess.model.device;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Countdown that can be restarted through start(duration, interval). CountdownHandler drives the
 * ticks with message 1.
 */
public abstract class CountdownTimer {
    long stopTimeInFuture;

    private long millisInFuture;

    boolean running;

    long countdownInterval;

    private Handler handler = new CountdownHandler(this);

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        // Removing pending message 1 stops further ticks; a tick already running still completes.
        handler.removeMessages(1);
        running = false;
    }

    /**
     * Start the countdown.
     */
    public final synchronized CountdownTimer start(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        countdownInterval = countDownInterval;
        handler.removeMessages(1);
        running = true;
        // A duration of zero or less calls onFinish at once, without any onTick.
        if (this.millisInFuture <= 0) {
            onFinish();
        } else {
            // elapsedRealtime keeps the end time fixed when the wall clock changes.
            stopTimeInFuture = SystemClock.elapsedRealtime() + this.millisInFuture;
            // The first tick is sent immediately.
            handler.sendMessage(handler.obtainMessage(1));
        }
        return this;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    protected abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    protected abstract void onFinish();
}
