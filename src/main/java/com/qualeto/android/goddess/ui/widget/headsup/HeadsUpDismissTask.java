/*
 * HeadsUpManager posts this with a delay; running it calls dismiss, which takes the heads-up down.
 */
package com.qualeto.android.goddess.ui.widget.headsup;

class HeadsUpDismissTask implements Runnable {
    final HeadsUpManager manager;

    HeadsUpDismissTask(HeadsUpManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.dismiss();
    }
}
