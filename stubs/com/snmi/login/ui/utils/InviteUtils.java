// Stand-in for the maker's sign-in/invite service client (com.snmi.login.ui.utils.InviteUtils),
// not served by any registry: answers from the account kept on this device (UserLoginActivity).
// Invite bindings are kept on this device too: an account that enters a friend's code counts as
// that code's friend. It never grants VIP: the user info carries no VIP expiry.
package com.snmi.login.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.snmi.login.ui.bean.FriendBean;
import com.snmi.login.ui.bean.UserBean;
import com.snmi.login.ui.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
        bean.setDetail(new UserInfoBean.Detail(inviteCode(user),
                SharedPUtils.sp(context).getString("invite_by_" + user.getUserid(), ""), user.getToken(),
                SharedPUtils.getTokenExpired(context), ""));
        callBack.onSucces(bean);
    }

    /** The accounts bound to the code, in the order they bound it. */
    public static void getFriendByCode(Context context, String token, String inviteCode, ResponseCallBack callBack) {
        if (userFor(context, token) == null) {
            callBack.onError("登录已失效");
            return;
        }
        FriendBean bean = new FriendBean();
        bean.setDetail(friends(context, inviteCode));
        callBack.onSucces(bean);
    }

    /** Binds the account of the token to a friend's code, once per account; not to its own code. */
    public static void bindInviteCode(Context context, String token, String inviteCode, ResponseCallBack callBack) {
        UserBean.User user = userFor(context, token);
        String code = inviteCode == null ? "" : inviteCode.trim().toUpperCase(Locale.US);
        SharedPreferences sp = SharedPUtils.sp(context);
        if (user == null) {
            callBack.onError("请先登录");
        } else if (code.isEmpty()) {
            callBack.onError("请输入邀请码");
        } else if (code.equals(inviteCode(user))) {
            callBack.onError("不能填写自己的邀请码");
        } else if (!sp.getString("invite_by_" + user.getUserid(), "").isEmpty()) {
            callBack.onError("只能激活一次~");
        } else {
            List<FriendBean.Friend> friends = friends(context, code);
            friends.add(new FriendBean.Friend(user.getUserid(), user.getNickname()));
            sp.edit().putString("invite_by_" + user.getUserid(), code)
                    .putString("invite_friends_" + code, new Gson().toJson(friends)).apply();
            callBack.onSucces(code);
        }
    }

    private static List<FriendBean.Friend> friends(Context context, String code) {
        String json = SharedPUtils.sp(context).getString("invite_friends_" + code, "");
        List<FriendBean.Friend> friends = TextUtils.isEmpty(json) ? null
                : new Gson().fromJson(json, new TypeToken<List<FriendBean.Friend>>() { }.getType());
        return friends == null ? new ArrayList<>() : friends;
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
