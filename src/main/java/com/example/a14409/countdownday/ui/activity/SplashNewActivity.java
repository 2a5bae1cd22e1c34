/*
 * Shows a banner in the splash ad slot without the bar, then closes itself after SHOW_MILLIS
 * through a main-thread Handler whose pending work is dropped on destroy.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.utils.AdUtils;

/**
 * The splash screen shown when the app comes back to the front: it shows the splash ad slot,
 * then finishes after a short while.
 */
public class SplashNewActivity extends BaseActivity {

    /**
     * Two thousand milliseconds, or two seconds, counted from processLogic.
     */
    static final long SHOW_MILLIS = 2000;

    /**
     * Bound to the main looper, so finish runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getContentId() {
        return R.layout.activity_splash_new;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected boolean isShowBar() {
        return false;
    }

    @Override
    protected void loadViewLayout() {
    }

    @Override
    protected void bindViews() {
        AdUtils.showBannerAd(this, (FrameLayout) findViewById(R.id.fl_splash_ad));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        handler.postDelayed(this::finish, SHOW_MILLIS);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending finish, so a screen the user already closed is not kept referenced
        // until the delay ends.
        handler.removeCallbacksAndMessages(null);
    }
}
