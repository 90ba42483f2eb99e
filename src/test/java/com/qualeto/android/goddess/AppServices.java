package com.qualeto.android.goddess;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.qualeto.android.goddess.network.push.PushService;
import com.qualeto.android.goddess.network.push.PushTransferService;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubserver.Store;

/** The app's push services as the system runs them, for the tests that wait on push. */
final class AppServices {
    ServiceController<PushService> push;
    private int startId;
    /** payloads the app's PushService handed on, oldest first */
    final List<String> received = new ArrayList<>();

    /** Runs the services the app asked for, as the system would: one PushService, each PushTransferService intent. */
    void run() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String cls = intent.getComponent().getClassName();
            if (cls.equals(PushService.class.getName())) {
                if (push == null) {
                    push = Robolectric.buildService(PushService.class, intent).create();
                }
                push.withIntent(intent).startCommand(0, ++startId);
                if (shadowOf(push.get()).isStoppedBySelf()) {
                    push.destroy();
                    push = null;
                }
            } else if (cls.equals(PushTransferService.class.getName())) {
                received.add(new String(intent.getByteArrayExtra(PushService.ACTION_MSGRECVD_MSG), StandardCharsets.UTF_8));
                try {
                    PushTransferService s = Robolectric.buildService(PushTransferService.class, intent).create().get();
                    Method m = PushTransferService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                    m.setAccessible(true);
                    m.invoke(s, intent);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        AppDriver.idle();
    }

    /** Signs in on the app and waits until its push client is connected and subscribed; returns its client id. */
    String online(AppDriver app, Store.User u, String password) {
        app.signIn(u.phone, password);
        String[] id = new String[1];
        AppDriver.waitFor("push connected", () -> {
            run();
            id[0] = clientId(u);
            return id[0] != null && AppDriver.server().pushTopics(id[0]).size() == 2;
        });
        return id[0];
    }

    private static String clientId(Store.User u) {
        synchronized (AppDriver.server().state()) {
            return AppDriver.server().state().sessions.values().stream().filter(s -> s.userId.equals(u.id))
                    .map(s -> s.clientId).filter(c -> c != null).findFirst().orElse(null);
        }
    }
}
