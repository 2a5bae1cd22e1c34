package com.example.a14409.countdownday.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Shares text through the system share sheet.
 */
public class ShareFileUtils {

    /** Opens a chooser of the apps that take a plain-text ACTION_SEND. */
    public static void shareUrl(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
