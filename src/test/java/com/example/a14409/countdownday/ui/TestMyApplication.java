package com.example.a14409.countdownday.ui;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * The application under Robolectric (robolectric.properties): utilcode keeps SPStaticUtils'
 * SharedPreferences in a static cache that outlives each test's application, so every test starts
 * by clearing what the one before it stored there.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        SPStaticUtils.clear();
    }
}
