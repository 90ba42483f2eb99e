package com.qualeto.android.goddess.network.push;

/**
 * Disconnects the push client off the main thread, since a disconnect waits for the server.
 */
class ShutdownTask extends Thread {
    final PushService service;

    ShutdownTask(PushService service) {
        super("push-shutdown");
        this.service = service;
    }

    @Override
    public void run() {
        service.disconnectFromServer();
    }
}
