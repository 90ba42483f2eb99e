package com.qualeto.android.goddess;

import org.junit.Test;

/**
 * The README's start command (mvn -B test -Dtest=AppStart): starts the server stand-in and the
 * app's launcher under Robolectric and prints the screen it reached. Not part of the test run.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        app.launch();
        app.settle();
        System.out.println("Screen reached: " + app.screen());
    }
}
