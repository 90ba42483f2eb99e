package com.qualeto.android.goddess.network.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*
 * 用来使用AlarmPingSender发送ping 信号
 */
class PingAlarmReceiver extends BroadcastReceiver {
    final AlarmPingSender pingSender;

    PingAlarmReceiver(AlarmPingSender sender) {
        pingSender = sender;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The value is -1 when the extra is absent, and it is used only for logging.
        int alarmCount = intent.getIntExtra("android.intent.extra.ALARM_COUNT", -1);
        AlarmPingSender.logger.debug("=== Do ping by alarm, Ping " + alarmCount + " times.  ");
        // According to the docs, "Alarm Manager holds a CPU wake lock as long as
        // the alarm receiver's onReceive() method is executing. This guarantees
        // that the phone will not sleep until you have finished handling the
        // broadcast.", but this class still get a wake lock to wait for ping
        // finished.
        pingSender.pingHandler.removeMessages(0);
        // The handler message for this interval was removed just above, so only this alarm path
        // pings.
        pingSender.doPing();
    }
}
