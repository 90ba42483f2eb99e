package com.qualeto.android.goddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.network.server.Server;
import com.qualeto.android.goddess.network.server.ServerRegistry;
import com.qualeto.android.goddess.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Background jobs without a screen of their own: the config sync, the unread count, server failover. */
public class BackgroundJobsTest extends AppTestBase {

    /**
     * The server changes its config: the next answer's X-App-Config-Version differs from the stored
     * one, the app fetches the config again, and the home screen follows it (the campaign button goes).
     */
    @Test
    public void configFollowsTheServersVersion() {
        AppDriver.server().createUser("13900000050", "secret12", "阿明", "MALE", null, 1);
        assertEquals(MainActivity.class, app.signIn("13900000050", "secret12").getClass());
        assertEquals(View.VISIBLE, app.view(R.id.activity).getVisibility());
        String loaded = AppModelManager.getInstance().getSettingsDao().getAppConfig().getVersion();

        synchronized (AppDriver.server().state()) {
            AppDriver.server().state().activityButton = false;
        }
        AppDriver.server().changeConfig();
        app.click(R.id.tab_avatar);
        app.settle();
        AppDriver.waitFor("the new config", () -> !loaded.equals(AppModelManager.getInstance().getSettingsDao().getAppConfig().getVersion()));
        assertEquals(String.valueOf(Integer.parseInt(loaded) + 1), AppModelManager.getInstance().getSettingsDao().getAppConfig().getVersion());
        app.back();
        assertEquals(View.GONE, app.view(R.id.activity).getVisibility());
    }

    /** Back at the home screen, the app asks the server what is unread: a visit shows as the avatar tab's red dot. */
    @Test
    public void unreadCountOnReturn() {
        String her = AppDriver.server().createUser("13900000052", "secret12", "小美", "FEMALE", null, 3).id;
        String him = AppDriver.server().createUser("13900000053", "secret12", "阿明", "MALE", null, 1).id;
        assertEquals(MainActivity.class, app.signIn("13900000052", "secret12").getClass());
        assertEquals(View.INVISIBLE, app.view(R.id.red_dot).getVisibility());

        app.home();
        AppDriver.server().visit(him, her);
        app.returned();
        AppDriver.waitFor("the unread count", () -> app.view(R.id.red_dot).getVisibility() == View.VISIBLE);
        assertEquals(1, AppModelManager.getInstance().getCurrentUser().getDetail().getIncVisitMeCount());
    }

    /**
     * The primary server of the saved list can't be reached: the failed request marks it down and
     * moves the app's requests to the backup (production servers speak https, which the stand-in
     * doesn't, so the login itself isn't retried there).
     */
    @Test
    public void requestsFailOverToTheBackup() {
        ServerRegistry.getInstance().saveServers(new ArrayList<>(List.of(
                new Server(null, null, "down.api-host.example", 100), new Server(null, "8080", "dev.api-host.example", 200))));
        app.launch();
        app.settle();
        app.clickText("登录");
        app.settle();
        app.type(R.id.phone_number, "13900000054");
        app.type(R.id.password, "secret12");
        app.click(R.id.button);
        AppDriver.idle();
        assertFalse(ServerRegistry.getInstance().getCurrentServer().isValid());
        assertEquals("https://dev.api-host.example:8080/", AppModelManager.getInstance().getHttpClient().getCurrentHost());
    }
}
