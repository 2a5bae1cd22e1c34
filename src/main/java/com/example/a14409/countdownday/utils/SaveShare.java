package com.example.a14409.countdownday.utils;

import android.content.Context;

/**
 * Small string settings; "image" holds the app background (an asset URL or a file path).
 */
public class SaveShare {
    private static final String FILE_NAME = "save_share";

    public static void saveValue(Context context, String key, String value) {
        context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    public static String getValue(Context context, String key) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getString(key, "");
    }
}
