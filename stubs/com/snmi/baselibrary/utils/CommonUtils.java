// Stand-in for the maker's common helpers (com.snmi.baselibrary.utils.CommonUtils), not served by
// any registry: device id, installed-app and intent checks, and the privacy/agreement page.
package com.snmi.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.snmi.baselibrary.activity.CommonWebViewActivity;

public class CommonUtils {

    public static String getAndroidID() {
        return AppUtils.getDevicedId(Utils.getApp());
    }

    public static boolean isQQClientAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isValidIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** Opens the page for "隐私政策" or "用户协议"; the text is kept in the app, nothing is fetched. */
    public static void startPrivacyActivity(Context context, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", "本应用的数据保存在本机，登录只在本机保存账号，不向外发送个人信息。");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
