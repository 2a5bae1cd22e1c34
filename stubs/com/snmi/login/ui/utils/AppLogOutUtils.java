// Stand-in for the maker's sign-in SDK logout (com.snmi.login.ui.utils.AppLogOutUtils), not served
// by any registry: forgets the local session token.
package com.snmi.login.ui.utils;

import android.content.Context;

public class AppLogOutUtils {

    public static void AppLogOut(Context context) {
        SharedPUtils.setToken(context, "", "");
        SharedPUtils.setUserSuccess(context, false);
    }
}
