/*
 * Delayed task that hides the hint of the given controller when it runs.
 */
package com.qualeto.android.goddess.ui.widget.chat;

class HintHideTask implements Runnable {
    final HintController controller;

    HintHideTask(HintController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.hide();
    }
}
