package com.example.a14409.countdownday.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Banner ads. The ad service is not rebuilt here: this stand-in shows nothing, and the banner
 * space stays empty and hidden.
 */
public class AdUtils {

    public static void showBannerAd(Activity activity, FrameLayout container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
