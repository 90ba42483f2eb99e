/*
 * Runnable that MainApplication posts two seconds after launch; it starts PushService with a null
 * action.
 */
package com.qualeto.android.goddess.app;

import com.qualeto.android.goddess.network.push.PushService;

class PushStarter implements Runnable {
    final MainApplication application;

    PushStarter(MainApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        PushService.startPushService((String) null);
    }
}
