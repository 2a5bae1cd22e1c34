// Stand-in for the maker's ad SDK constants (com.snmi.lib.ui.splash.ADConstant), not served by
// any registry: no service number and no WeChat app id are configured here.
package com.snmi.lib.ui.splash;

public class ADConstant {
    public static String KF_NUMBER = "";
    public static String WE_CHAT_ID = "";
}
