package com.qualeto.android.goddess;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.qualeto.android.goddess.ui.activity.MainActivity;

import org.junit.Test;

/** Background jobs without a screen of their own: the config sync. */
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
        String loaded = AppModelManagerAccess.settings().getAppConfig().getVersion();

        synchronized (AppDriver.server().state()) {
            AppDriver.server().state().activityButton = false;
        }
        AppDriver.server().changeConfig();
        app.click(R.id.tab_avatar);
        app.settle();
        AppDriver.waitFor("the new config", () -> !loaded.equals(AppModelManagerAccess.settings().getAppConfig().getVersion()));
        assertEquals(String.valueOf(Integer.parseInt(loaded) + 1), AppModelManagerAccess.settings().getAppConfig().getVersion());
        app.back();
        assertEquals(View.GONE, app.view(R.id.activity).getVisibility());
    }
}
