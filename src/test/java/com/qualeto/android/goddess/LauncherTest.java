package com.qualeto.android.goddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualeto.android.goddess.ui.activity.MainActivity;
import com.qualeto.android.goddess.ui.activity.PerfectProfileActivity;
import com.qualeto.android.goddess.ui.activity.authenticator.AccountGuidanceActivity;

import org.junit.Test;

/** The launcher's three routes, each from a fresh start. */
public class LauncherTest extends AppTestBase {

    @Test
    public void nobodyLoggedInGoesToTheGuide() {
        app.launch();
        assertEquals(AccountGuidanceActivity.class, app.settle().getClass());
        assertTrue(app.texts().contains("注册"));
    }

    @Test
    public void incompleteProfileGoesToTheProfileForm() {
        AppDriver.server().createUser("13800000002", "secret12", null, null, null, 0);
        assertEquals(PerfectProfileActivity.class, app.signIn("13800000002", "secret12").getClass());
        app.launch();
        assertEquals(PerfectProfileActivity.class, app.settle().getClass());
    }

    @Test
    public void completeProfileGoesToTheTabs() {
        AppDriver.server().createUser("13800000003", "secret12", "阿明", "MALE", null, 0);
        assertEquals(MainActivity.class, app.signIn("13800000003", "secret12").getClass());
        app.launch();
        assertEquals(MainActivity.class, app.settle().getClass());
    }
}
