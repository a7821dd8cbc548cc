package com.telvafen.user.doudoulai;

import android.app.Activity;
import android.content.Intent;

import com.telvafen.user.doudoulai.ui.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The app as the phone starts it: the manifest's launcher. The start command runs this and shows its output. */
public class LauncherTest extends AppTest {
    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        // Taken from the manifest, so renaming the launcher activity needs no change here.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity first = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        String shown = texts(first);
        // Printed so that running the start command shows the first screen's texts.
        System.out.println(shown);
        assertTrue(first instanceof LoginActivity);
        assertTrue(shown, shown.contains("获取验证码") && shown.contains("《都都来网用户协议》"));
    }
}
