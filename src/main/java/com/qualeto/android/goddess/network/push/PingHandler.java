/*
 * Backup ping timer for AlarmPingSender. When the delayed message that schedule queued arrives, it
 * cancels the pending alarm so the same period does not ping twice, and then calls doPing.
 */
package com.qualeto.android.goddess.network.push;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

class PingHandler extends Handler {
    final AlarmPingSender pingSender;

    PingHandler(AlarmPingSender sender) {
        pingSender = sender;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AlarmPingSender.logger.debug("=== Do ping by handler");
        AlarmManager alarmManager = (AlarmManager) pingSender.service
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pingSender.alarmIntent);
        pingSender.doPing();
    }
}
