// Part of the sign-in stand-in (com.snmi.login): stores the local account that UserLoginActivity
// logs in, with a session token valid for 30 days that carries its expiry after its last '.' (in
// milliseconds), as the backend stand-in reads it. It writes no VIP field.
package com.snmi.login.ui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.snmi.login.ui.bean.UserBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class LocalAccount {
    static final long TOKEN_DAYS = 30;

    public static void login(Context context, String mobile, String nickname) {
        UserBean.User old = SharedPUtils.getUserLogin(context);
        String userid = "u" + mobile;
        if (TextUtils.isEmpty(nickname) && old != null && userid.equals(old.getUserid())) {
            nickname = old.getNickname();
        }
        SharedPUtils.setUserLogin(context, userid, nickname, "", "", mobile);
        long expiry = System.currentTimeMillis() + TOKEN_DAYS * 24 * 3600 * 1000;
        String expired = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(expiry));
        SharedPUtils.setToken(context, UUID.randomUUID().toString().replace("-", "") + "." + expiry, expired);
        SharedPUtils.setUserSuccess(context, true);
    }

    public static void setNickname(Context context, String nickname) {
        UserBean.User user = SharedPUtils.getUserLogin(context);
        if (user != null) {
            SharedPUtils.setUserLogin(context, user.getUserid(), nickname, user.getSex(), user.getHeadimgurl(), user.getMobile());
        }
    }
}
