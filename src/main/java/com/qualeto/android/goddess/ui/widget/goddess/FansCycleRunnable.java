package com.qualeto.android.goddess.ui.widget.goddess;

/**
 * Runs the next fade of the fans card.
 */
class FansCycleRunnable implements Runnable {
    final GoddessCallEventFansCardView view;

    FansCycleRunnable(GoddessCallEventFansCardView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.cycleAnimation();
    }
}
