package com.qualeto.android.goddess;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A test of the app under Robolectric against the server stand-in, each on a new device. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected AppDriver app;

    @Before
    public void startApp() throws Exception {
        app = AppDriver.freshApp();
    }

    @After
    public void forgetApp() throws Exception {
        AppDriver.forgetApp();
    }
}
