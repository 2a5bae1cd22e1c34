/*
 * Shows the signed-in user's avatar and name, or a saved anonymous name when nobody is signed in,
 * and routes taps on six views to other screens and dialogs. onCreateView binds the views with
 * ButterKnife, then getUserInfo fetches a token asynchronously; both of its callbacks call
 * setUserState to redraw. Becoming visible, resuming and a logout event all redraw again. The
 * token field set by the callback is what the invite screen and invite-code dialog receive.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.InviteActivity;
import com.example.a14409.countdownday.ui.activity.more.MoreSettingActivity;
import com.example.a14409.countdownday.ui.view.InviteBindDialog;
import com.example.a14409.countdownday.utils.NetUtils;
import com.example.a14409.countdownday.utils.UtilHelper;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.lib.ui.splash.ADConstant;
import com.snmi.login.ui.activity.EditeUserActivity;
import com.snmi.login.ui.bean.UserBean;
import com.snmi.login.ui.utils.AppUtilsDevices;
import com.snmi.login.ui.utils.InviteUtils;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.login.ui.view.AdvisoryKfDialog;

public class NewMyFragment extends Fragment {

    @BindView(R.id.iv_head_image)
    ImageView iv_head_image;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    /**
     * Set only by a successful fetch in getUserInfo, so it stays null before that callback or
     * after an error.
     */
    String token;
    Unbinder unbinder;
    /**
     * Last logout time in milliseconds, read from the preferences key login_out when the login row
     * is tapped.
     */
    long quitTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment, null);
        // Binding must come before getUserInfo, because setUserState returns early while
        // iv_head_image is still null.
        unbinder = ButterKnife.bind(this, view);
        getUserInfo();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) { // 刷新用户登陆信息
            getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            setUserState();
        }
    }

    private void getUserInfo() {
        // Both outcomes redraw, because the user data comes from stored preferences, not from the
        // response. Only success updates token.
        InviteUtils.initToken(getActivity(), new InviteUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object response) {
                token = (String) response;
                setUserState();
            }

            @Override
            public void onError(String error) {
                setUserState();
            }
        });
    }

    @Subscribe
    public void handleEventMessage(String msg) {
        if (msg.equals("logout")) {
            onResume();
        }
    }

    private void setUserState() {
        FragmentActivity fragmentActivity = getActivity();
        // It is called from async callbacks. A detached fragment has no activity, and after
        // onDestroyView the binding's unbind has nulled iv_head_image, so both cases skip the
        // redraw.
        if (fragmentActivity == null) {
            return;
        }
        if (iv_head_image == null) {
            return;
        }
        // The account branch needs both the success flag and a stored user object. If either is
        // missing, the anonymous branch runs.
        if (SharedPUtils.getUserSuccess(fragmentActivity) && SharedPUtils.getUserLogin(MyApplication.getAppContext()) != null) {
            UserBean.User userBean = SharedPUtils.getUserLogin(fragmentActivity);
            Log.i("snmitest", "userinfo" + userBean.getUserid() + "----" + userBean.getNickname() + "---"
                    + userBean.getSex() + "---" + userBean.getHeadimgurl());
            if (!TextUtils.isEmpty(userBean.getHeadimgurl())) {
                Glide.with(iv_head_image).load(userBean.getHeadimgurl()).into(iv_head_image);
            } else {
                iv_head_image.setBackgroundResource(R.mipmap.psn_head);
            }
            // An empty nickname falls back to a fixed prefix followed by the mobile number.
            tv_user_name.setText(TextUtils.isEmpty(userBean.getNickname()) ?
                    "用户" + userBean.getMobile() : userBean.getNickname());
            tv_user_name.setVisibility(View.VISIBLE);
        } else {
            iv_head_image.setImageResource(R.mipmap.psn_head);
            tv_user_name.setText("");

            // The anonymous name is generated once, saved to preferences and reused on later
            // redraws.
            if (!TextUtils.isEmpty(SharedPUtils.getAppsetAnonyMityName(getActivity()))) {
                tv_user_name.setText(SharedPUtils.getAppsetAnonyMityName(getActivity()));
            } else {
                String name = "用户" + AppUtilsDevices.getRandom();
                SharedPUtils.setAppsetAnonyMityName(getActivity(), name);
                tv_user_name.setText(name);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_login, R.id.tv_set, R.id.tv_concact, R.id.tv_gongzhonghao, R.id.tv_invite, R.id.tv_invite_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_login:
                ApiUtils.report("btn_login");
                if (SharedPUtils.getUserSuccess(getActivity())) {// 登陆成功的页面的跳转
                    Intent intent = new Intent(getActivity(), EditeUserActivity.class);
                    intent.putExtra("user_WxAppid", ADConstant.WE_CHAT_ID);
                    startActivity(intent);
                } else {// 没登录的去登录
                    // Blocks login within 10 seconds of the stored logout time. After a logout at
                    // t, a tap at t+4000 ms gives 4000 < 10000 and shows a toast, while a tap at
                    // t+12000 ms passes. A zero or negative value skips the check.
                    quitTime = SPStaticUtils.getLong("login_out");
                    Log.i("login_out", System.currentTimeMillis() + "  " + quitTime + "   " + (System.currentTimeMillis() - quitTime));
                    if (quitTime > 0 && System.currentTimeMillis() - quitTime < 10000) {
                        ToastUtils.showShort("操作太频繁，请稍候再试");
                        return;
                    }
                    UtilHelper.goToLoginActivity(getActivity());
                    // Clearing the timestamp after opening login stops later taps from being
                    // throttled until a new logout time is stored.
                    SPStaticUtils.put("login_out", 0L);
                }
                break;
            case R.id.tv_set:
                Intent intent = new Intent(getActivity(), MoreSettingActivity.class);
                startActivity(intent);
                ApiUtils.report("more_setting_click");
                NetUtils.report("更多设置页", NetUtils.REPORT_TYPE_SHOW);
                break;
            case R.id.tv_concact:
                new AdvisoryKfDialog(getActivity(), ADConstant.KF_NUMBER).showDialog(getActivity());
                break;
            case R.id.tv_gongzhonghao:
                ApiUtils.report("btn_gongzhonghao_click");
                UtilHelper.startTryMiniProgram(getActivity());
                break;
            case R.id.tv_invite:
                Intent intentInvite = new Intent(getActivity(), InviteActivity.class);
                intentInvite.putExtra("token", token);
                startActivity(intentInvite);
                ApiUtils.report("btn_invite_friend");
                break;
            case R.id.tv_invite_code:
                // The flag defaults to true when never set, so the dialog keeps showing until
                // false is stored.
                if (SPStaticUtils.getBoolean("bindInvite", true)) {
                    new InviteBindDialog(getActivity(), token).show();
                    ApiUtils.report("btn_invite_code");
                } else {
                    ToastUtils.showLong("只能激活一次~");
                }
                break;

        }
    }
}
