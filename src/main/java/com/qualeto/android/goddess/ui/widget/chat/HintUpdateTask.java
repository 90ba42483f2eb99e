/*
 * Delayed task that runs the controller's scheduled update, which posts itself again while a voice
 * plays.
 */
package com.qualeto.android.goddess.ui.widget.chat;

class HintUpdateTask implements Runnable {
    final HintController controller;

    HintUpdateTask(HintController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.runScheduledUpdate();
    }
}
