package com.example.a14409.countdownday.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.a14409.countdownday.ui.MyApplication;

/**
 * A short toast, callable from any thread.
 */
public class SmToast {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void toast(String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(MyApplication.getAppContext(), text, Toast.LENGTH_SHORT).show());
        }
    }
}
