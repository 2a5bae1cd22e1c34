package com.example.a14409.countdownday.ui;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application: keeps the app context for the static helpers and starts blankj's utilities.
 */
public class MyApplication extends Application {
    // Gates the mine tab and the share buttons; the ad stand-ins show nothing either way.
    public static boolean showOtherAD = true;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Utils.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
