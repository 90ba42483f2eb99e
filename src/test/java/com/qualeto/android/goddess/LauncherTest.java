package com.qualeto.android.goddess;

import static org.junit.Assert.assertEquals;

import com.qualeto.android.goddess.ui.activity.PerfectProfileActivity;

import org.junit.Test;

/** The launcher's route for a user whose profile is incomplete, on a new start (the account tests take the others). */
public class LauncherTest extends AppTestBase {

    @Test
    public void incompleteProfileGoesToTheProfileForm() {
        AppDriver.server().createUser("13800000002", "secret12", null, null, null, 0);
        assertEquals(PerfectProfileActivity.class, app.signIn("13800000002", "secret12").getClass());
        app.launch();
        assertEquals(PerfectProfileActivity.class, app.settle().getClass());
    }
}
