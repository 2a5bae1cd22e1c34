package com.example.a14409.countdownday.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Sends the user to this app's page in an app market.
 */
public class AppMarketUtil {

    /** Opens "market://details?id=" + this package; with no market installed it shows a toast. */
    public static void goThirdApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.showShort("没有找到应用市场");
        }
    }
}
