package com.example.a14409.countdownday.utils;

/**
 * Ids handed to WeChat, the sign-in pages and analytics. The WeChat ids are placeholders: this
 * build has no WeChat registration.
 */
public class Contants {
    public static final String WECHAT_APP_ID = "wx_countdownday";
    /** The WeChat app id given to the sign-in pages; blanked when other ads are off. */
    public static String WE_CHAT_ID = WECHAT_APP_ID;
    /** The one-tap sign-in key given to the sign-in pages; none in this build. */
    public static String ONE_LOGIN = "";
    public static final String WX_MINIPROGRAM_ID = "gh_countdownday";
    public static final String report_event_button_share_sucess = "button_share_sucess";
}
