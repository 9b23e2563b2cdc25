package com.fenbevik.roulette;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's entry (mvn -q test-compile exec:exec@launch): boots the app under Robolectric,
 * its host here, through JUnitCore and prints what the main screen shows.
 */
public class ScreenLauncher {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(ScreenCapture.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader());
            f.getException().printStackTrace();
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
