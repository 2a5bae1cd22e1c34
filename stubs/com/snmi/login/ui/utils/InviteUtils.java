// Stand-in for the maker's sign-in/invite service client (com.snmi.login.ui.utils.InviteUtils),
// not served by any registry: answers from the account kept on this device (UserLoginActivity).
// It never grants VIP: the user info carries no VIP expiry.
package com.snmi.login.ui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.snmi.login.ui.bean.FriendBean;
import com.snmi.login.ui.bean.UserBean;
import com.snmi.login.ui.bean.UserInfoBean;

public class InviteUtils {

    public interface ResponseCallBack {
        void onSucces(Object data);

        void onError(String error);
    }

    /** Answers the local session token, or an error when nobody is logged in. */
    public static void initToken(Context context, ResponseCallBack callBack) {
        UserBean.User user = SharedPUtils.getUserLogin(context);
        if (SharedPUtils.getUserSuccess(context) && user != null && !TextUtils.isEmpty(user.getToken())) {
            callBack.onSucces(user.getToken());
        } else {
            callBack.onError("未登录");
        }
    }

    public static void getUserinfo(String token, ResponseCallBack callBack) {
        Context context = Utils.getApp();
        UserBean.User user = userFor(context, token);
        if (user == null) {
            callBack.onError("登录已失效");
            return;
        }
        UserInfoBean bean = new UserInfoBean();
        bean.setDetail(new UserInfoBean.Detail(inviteCode(user), "", user.getToken(),
                SharedPUtils.getTokenExpired(context), ""));
        callBack.onSucces(bean);
    }

    /** Friends who signed up with the code; on this device nobody else signs up, so the list is empty. */
    public static void getFriendByCode(Context context, String token, String inviteCode, ResponseCallBack callBack) {
        if (userFor(context, token) == null) {
            callBack.onError("登录已失效");
            return;
        }
        callBack.onSucces(new FriendBean());
    }

    static UserBean.User userFor(Context context, String token) {
        UserBean.User user = SharedPUtils.getUserLogin(context);
        if (!SharedPUtils.getUserSuccess(context) || user == null || TextUtils.isEmpty(token)
                || !token.equals(user.getToken())) {
            return null;
        }
        return user;
    }

    /** Six letters and digits made from the user id. */
    static String inviteCode(UserBean.User user) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        long h = user.getUserid().hashCode() & 0xffffffffL;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(chars.charAt((int) (h % chars.length())));
            h /= chars.length();
        }
        return code.toString();
    }
}
