// Stand-in for the maker's share helper (com.snmi.lib.utils.ShareUtils), not served by any
// registry: hands the image to QQ (or any app, when QQ is absent) with an ACTION_SEND intent.
package com.snmi.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ShareUtils {
    private static final String QQ = "com.tencent.mobileqq";

    public static void shareImageToQQ(Activity activity, String uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(QQ);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
            intent = Intent.createChooser(intent, "分享到");
        }
        activity.startActivity(intent);
    }
}
