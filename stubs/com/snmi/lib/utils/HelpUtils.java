// Stand-in for the maker's VIP/ad helpers (com.snmi.lib.utils.HelpUtils), not served by any
// registry: the VIP page answers unpaid, the ad settings page keeps one switch, and the task guide
// shows its text (the ad part shows nothing).
package com.snmi.lib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.snmi.lib.ui.AdSetActivity;
import com.snmi.lib.ui.VipActivity;

public class HelpUtils {

    public interface OnClick {
        void onClick();
    }

    public static void onVipClick(Activity activity) {
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    public static void startAdSetActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AdSetActivity.class));
    }

    public static void showTaskGuideWithAd(Activity activity, OnClick onClick, String text) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton("好的", (dialog, which) -> onClick.onClick())
                .show();
    }
}
