package com.telvafen.user.doudoulai;

import org.junit.runner.JUnitCore;

/** The start command (README): runs the app from its launcher under Robolectric, with the stand-in server. */
public class Start {
    public static void main(String[] args) {
        // The exit status is 0 only when every launcher test passed.
        System.exit(JUnitCore.runClasses(LauncherTest.class).wasSuccessful() ? 0 : 1);
    }
}
