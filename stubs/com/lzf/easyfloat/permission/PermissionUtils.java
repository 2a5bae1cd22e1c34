// Stand-in for EasyFloat's permission check (com.lzf.easyfloat.permission), not served here:
// the overlay permission through Settings.canDrawOverlays.
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtils {

    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
