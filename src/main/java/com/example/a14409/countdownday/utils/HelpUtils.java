package com.example.a14409.countdownday.utils;

import android.content.Context;

import com.example.a14409.countdownday.ui.activity.more.MoreSettingActivity;

/**
 * The app's own helpers (not the ad SDK's HelpUtils of the same name).
 */
public class HelpUtils {

    /**
     * Refreshes the stored VIP flag from the stored expiry; the settings screen holds the rule.
     */
    public static void setVip(Context context) {
        MoreSettingActivity.setVip(context);
    }
}
