/*
 * Application subclass that initializes the Blankj utility library with itself when the app
 * process starts.
 */
package com.telvafen.user.doudoulai.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
