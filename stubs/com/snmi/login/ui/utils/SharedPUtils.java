// Stand-in for the maker's sign-in SDK storage (com.snmi.login.ui.utils.SharedPUtils), not served
// by any registry: login and VIP fields in SharedPreferences. VIP defaults to false and nothing in
// the stand-ins sets it.
package com.snmi.login.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.snmi.login.ui.bean.UserBean;

public class SharedPUtils {
    static final String FILE = "snmi_login";

    static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getUserSuccess(Context context) {
        return sp(context).getBoolean("user_success", false);
    }

    public static void setUserSuccess(Context context, boolean success) {
        sp(context).edit().putBoolean("user_success", success).apply();
    }

    /** The stored account, or null when none is stored. */
    public static UserBean.User getUserLogin(Context context) {
        SharedPreferences sp = sp(context);
        String userid = sp.getString("userid", "");
        if (TextUtils.isEmpty(userid)) {
            return null;
        }
        return new UserBean.User(userid, sp.getString("nickname", ""), sp.getString("sex", ""),
                sp.getString("headimgurl", ""), sp.getString("mobile", ""), sp.getString("token", ""));
    }

    /** Stores the account; an empty userid removes it together with its token. */
    public static void setUserLogin(Context context, String userid, String nickname, String sex,
                                    String headimgurl, String mobile) {
        SharedPreferences.Editor editor = sp(context).edit()
                .putString("userid", userid)
                .putString("nickname", nickname)
                .putString("sex", sex)
                .putString("headimgurl", headimgurl)
                .putString("mobile", mobile);
        if (TextUtils.isEmpty(userid)) {
            editor.remove("token").remove("token_expired");
        }
        editor.apply();
    }

    static void setToken(Context context, String token, String expired) {
        sp(context).edit().putString("token", token).putString("token_expired", expired).apply();
    }

    static String getTokenExpired(Context context) {
        return sp(context).getString("token_expired", "");
    }

    public static boolean getIsVip(Context context) {
        return sp(context).getBoolean("is_vip", false);
    }

    public static void setIsVip(Context context, boolean vip) {
        sp(context).edit().putBoolean("is_vip", vip).apply();
    }

    public static void setIsVipLife(Context context, boolean vipLife) {
        sp(context).edit().putBoolean("is_vip_life", vipLife).apply();
    }

    public static String getVipExpire(Context context) {
        return sp(context).getString("vip_expire", "");
    }

    public static void setVipExpire(Context context, String expire) {
        sp(context).edit().putString("vip_expire", expire).apply();
    }

    public static String getAppsetAnonyMityName(Context context) {
        return sp(context).getString("anonymity_name", "");
    }

    public static void setAppsetAnonyMityName(Context context, String name) {
        sp(context).edit().putString("anonymity_name", name).apply();
    }
}
