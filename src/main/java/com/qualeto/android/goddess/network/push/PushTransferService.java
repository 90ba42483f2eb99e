/*
 * Runs on an IntentService worker thread. It copies the topic and payload extras that PushService
 * put on its intent into a pushMsgReceivedAction broadcast. The broadcast is delivered only within
 * this app's package and also reaches stopped packages.
 */
package com.qualeto.android.goddess.network.push;

import android.app.IntentService;
import android.content.Intent;

import com.qualeto.android.goddess.constant.BroadcastActions;

public class PushTransferService extends IntentService{

    public PushTransferService() {
        this("PushTransferService");
    }

    public PushTransferService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            Intent newIntent = new Intent(BroadcastActions.pushMsgReceivedAction);
            newIntent.putExtras(intent.getExtras());
            // Setting the package limits delivery to receivers in this app.
            newIntent.setPackage(getPackageName());
            newIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            sendBroadcast(newIntent);
        }
    }

}
