/*
 * Builds and drives the settings tab: one cached root view whose rows either change a stored
 * preference or open another screen. onResume and initView read values with SPStaticUtils/SPUtil
 * into the switches and labels. Switch listeners and picker callbacks write the preference back
 * and update the row text. The single click method dispatches on view id to pickers, dialogs and
 * activities. onResume loads the first event's CompileData, which the wallpaper dialog and
 * onActivityResult read and save. Image changes end by posting "change" to LocalEvent.theme, which
 * reaches onEvent and repaints the background.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.original.RemindTimeE;
import com.example.a14409.countdownday.entity.original.SearchOrderE;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.CompileActivity;
import com.example.a14409.countdownday.ui.activity.DesktopConfigActivity;
import com.example.a14409.countdownday.ui.activity.HelpActivity;
import com.example.a14409.countdownday.ui.activity.ImageSelectActivity;
import com.example.a14409.countdownday.ui.activity.MyActivity;
import com.example.a14409.countdownday.ui.activity.SelectedActivity;
import com.example.a14409.countdownday.ui.activity.SkinSetActivity;
import com.example.a14409.countdownday.ui.activity.SplashNewActivity;
import com.example.a14409.countdownday.ui.activity.more.MoreSettingActivity;
import com.example.a14409.countdownday.ui.activity.util.ToolsActivity;
import com.example.a14409.countdownday.ui.view.CommonDialog;
import com.example.a14409.countdownday.ui.view.ImageDialog;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.HelpUtils;
import com.example.a14409.countdownday.utils.NetUtils;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SaveShare;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.UtilHelper;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.base.Converter;
import com.google.common.collect.Lists;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.baselibrary.utils.CommonUtils;
import com.snmi.lib.ui.splash.ADConstant;
import com.snmi.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.snmi_sugg.SuggestionActivity;
import com.umeng.analytics.MobclickAgent;
import com.wind.me.xskinloader.SkinManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for the "more" settings tab. Its root view is inflated once and reused when the
 * fragment's view is recreated. The greenrobot EventBus registration lasts until onDestroy,
 * while the LocalEvent.theme registration follows each view's lifetime.
 */
public class MoreFragment extends Fragment {


    /**
     * Kept as a field so showCleanMode can return early while an earlier clean-mode dialog is
     * still showing, instead of stacking a second one.
     */
    Dialog mDialog;

    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Cached across view destruction; onCreateView returns this same instance each time, so the
     * fields found in initView stay valid for the fragment's lifetime.
     */
    private View mRootView;
    /**
     * Filled by initView with the child at index 1 of each settings row; the picker callbacks
     * write the chosen label into them.
     */
    private TextView more_remind_time, more_order, more_fontsize, tv_theme;

    @BindView(R.id.count_style)
    RelativeLayout countStyle;
    @BindView(R.id.more_desktop_config)
    RelativeLayout moreDesktopConfig;
    @BindView(R.id.more_order)
    RelativeLayout moreOrder;
    @BindView(R.id.more_remind_state)
    RelativeLayout moreRemindState;
    @BindView(R.id.more_agreement_user)
    RelativeLayout moreAgreementUser;
    @BindView(R.id.more_agreement_server)
    RelativeLayout moreAgreementServer;
    @BindView(R.id.more_check_update)
    RelativeLayout moreCheckUpdate;
    @BindView(R.id.more_feedback)
    RelativeLayout moreFeedback;
    @BindView(R.id.more_remind_time)
    RelativeLayout moreRemindTime;
    @BindView(R.id.more_theme)
    RelativeLayout moreTheme;
    @BindView(R.id.more_fontsize)
    RelativeLayout moreFontsize;
    @BindView(R.id.more_desktop)
    RelativeLayout moreDesktop;

    @BindView(R.id.more_server)
    RelativeLayout moreServer;

    @BindView(R.id.more_tool)
    RelativeLayout moreTool;

    @BindView(R.id.more_setting)
    RelativeLayout moreSetting;

    @BindView(R.id.more_clean_mode)
    RelativeLayout more_clean_mode;

    @BindView(R.id.switch_clean_mode)
    SwitchCompat switch_clean_mode;

    @BindView(R.id.style_selected)
    TextView styleSelected;

    @BindView(R.id.switch_compile)
    SwitchCompat switchCompile;
    /**
     * Replaced on every onCreateView and released in onDestroyView, so each bind has a matching
     * unbind for the reused root.
     */
    Unbinder unbinder;

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    @BindView(R.id.rl_theme)
    RelativeLayout rl_theme;

    @BindView(R.id.rl_clean_mode_guide)
    RelativeLayout rl_clean_mode_guide;

    @BindView(R.id.sc_more_screen_set)
    SwitchCompat sc_more_screen_set;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root is reused after the view is destroyed, so inflating and initView run
        // only once per instance. Registering the same subscriber twice with greenrobot EventBus
        // throws, so it registers only while it is not registered.
        if (mRootView == null) {
            // Inflated with no parent, so the same view can later be returned for a different
            // container; the root's own layout_ attributes are not resolved against a parent here.
            mRootView = inflater.inflate(R.layout.fragment_more, null);
            unbinder = ButterKnife.bind(this, mRootView);
            EventBus.getDefault().register(this);
            initView(mRootView);
            // Helper for the "Compile" table; onResume replaces it whenever a first event id is
            // stored.
            sqlCreate = new SQLCreate(getActivity(), "Compile");

        } else if (!EventBus.getDefault().isRegistered(this)) {
            // onDestroy unregistered it; an instance added again registers again.
            EventBus.getDefault().register(this);
        }
        // Runs on every call, so the @BindView fields cleared by the previous onDestroyView point
        // into the cached root again.
        unbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    /**
     * Main-thread greenrobot subscriber for plain String posts. The click handler posts
     * "clean_mode_open" and "clean_mode_close" as Strings, so while registered this fragment
     * receives its own posts and logs them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(String str) {
        Log.d("eventbusss", str);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with the unregister in onDestroyView, so theme posts only reach this fragment
        // while it has a view.
        LocalEvent.theme.register(this);
        // Applies the current background right away; onEvent ignores its argument, so null is
        // acceptable.
        onEvent(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the stored VIP state before the SharedPUtils.getIsVip checks below read it.
        HelpUtils.setVip(getActivity());

        // The clean-mode row shows only when both "is_open_ad" and MyApplication.showOtherAD are
        // true. For example, is_open_ad true with showOtherAD false hides it. The switch is synced
        // from "clean_mode_open" only for VIP users; for others it keeps its current state.
        if (SPStaticUtils.getBoolean("is_open_ad")) {
            if (SharedPUtils.getIsVip(getActivity())) {
                boolean clean_mode_open = SPStaticUtils.getBoolean("clean_mode_open");
                if (clean_mode_open) {
                    switch_clean_mode.setChecked(true);
                } else {
                    switch_clean_mode.setChecked(false);
                }
            }

            if (MyApplication.showOtherAD) {
                more_clean_mode.setVisibility(View.VISIBLE);
            } else {
                more_clean_mode.setVisibility(View.GONE);
            }
        } else {
            more_clean_mode.setVisibility(View.GONE);
        }


        // "screen_open" defaults to true when absent. If the stored value differs from the
        // switch's state, setChecked fires the listener from initView, which writes the value back
        // and starts or stops the lock service.
        if (SPStaticUtils.getBoolean("screen_open", true)) {
            sc_more_screen_set.setChecked(true);
        } else {
            sc_more_screen_set.setChecked(false);

        }

        // A positive first_id reloads the first event on each resume. Otherwise compileData keeps
        // its previous value, which is null if none has been loaded yet.
        if (SPStaticUtils.getInt("first_id") > 0) {
            sqlCreate = new SQLCreate(getActivity(), "Compile");
            compileData = sqlCreate.queryData(SPStaticUtils.getInt("first_id"));
        }
    }

    /**
     * Receives theme posts, including the "change" sent by onActivityResult, and direct calls from
     * onViewCreated. It ignores the argument and reapplies the background to ll_main. The null
     * check covers calls made before any view has been inflated.
     */
    @com.google.common.eventbus.Subscribe
    public void onEvent(String t) {
        if (mRootView != null) {
            ViewUtils.setBg(mRootView.findViewById(R.id.ll_main));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops theme posts from reaching a view that is about to be unbound.
        LocalEvent.theme.unregister(this);
        // Clears the @BindView fields. They stay cleared until the next onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The parameter shadows the field of the same name; both refer to the cached root. It runs
     * once per instance, from the first onCreateView.
     */
    private void initView(View mRootView) {

        // Depends on the row layout: child index 1 of each row must be a TextView, or the cast
        // throws.
        more_remind_time = (TextView) ((ViewGroup) mRootView.findViewById(R.id.more_remind_time)).getChildAt(1);
        more_order = (TextView) ((ViewGroup) mRootView.findViewById(R.id.more_order)).getChildAt(1);
        more_fontsize = (TextView) ((ViewGroup) mRootView.findViewById(R.id.more_fontsize)).getChildAt(1);

        tv_theme = mRootView.findViewById(R.id.tv_theme);

        SwitchCompat remind_state = ((SwitchCompat) ((ViewGroup) mRootView.findViewById(R.id.more_remind_state)
        ).getChildAt(1));
        // The initial state is set before the listener is attached, so restoring it does not write
        // the preference again or send an analytics event.
        remind_state.setChecked((Boolean) SPUtil.get(getActivity(),
                "remind_state",
                false));
        // Each toggle stores the new state under "remind_state" and reports it to Umeng with the
        // value as a string, for example "true".
        remind_state.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtil.put(getActivity(), "remind_state", isChecked);
            // MapUtils.newHashMap builds the one-entry attribute map from the Pair.
            MobclickAgent.onEvent(MyApplication.getAppContext(), "days_remind", MapUtils.newHashMap(new Pair<String, String>("remind_state", String.valueOf(isChecked))));
        });

        // 切换清理模式
        switch_clean_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The branch below tests the stored "clean_mode_open" flag, not the switch's own
                // state. The click has already toggled the switch visually, so each branch sets it
                // explicitly. For example, with the flag false and no VIP, the dialog opens and
                // the switch is forced back to unchecked.
                HelpUtils.setVip(getActivity());

                Log.i("smmitest", "1111111111" + SharedPUtils.getIsVip(getActivity()) + SharedPUtils.getVipExpire(getActivity()));

                // 如果切换到关闭清理模式
                if (SPStaticUtils.getBoolean("clean_mode_open")) {
                    NetUtils.report("纯净模式开关关闭", NetUtils.REPORT_TYPE_SHOW);
                    // The preference is written before the EventMessage is posted, so subscribers
                    // that read "clean_mode_open" see the new value.
                    SPStaticUtils.put("clean_mode_open", false);

                    switch_clean_mode.setChecked(false);

                    EventBus.getDefault().post(new EventMessage("clean_mode_change"));

                    ApiUtils.report("clean_mode_close");
                } else {
                    // 如果没有开通vip，需要开通vip才能打开开关
                    if (!SharedPUtils.getIsVip(getActivity())) {
                        NetUtils.report("纯净模式开关弹窗", NetUtils.REPORT_TYPE_SHOW);
                        // Passes the host activity as the dialog context. The switch stays off
                        // until VIP is granted and the user toggles it again.
                        showCleanMode(getActivity());
                        switch_clean_mode.setChecked(false);
                        ApiUtils.report("clean_mode_open_vip");
                    } else {
                        NetUtils.report("纯净模式开关打开", NetUtils.REPORT_TYPE_SHOW);
                        // Turning on follows the same write-then-post order as turning off. It
                        // then opens SplashNewActivity.
                        SPStaticUtils.put("clean_mode_open", true);

                        switch_clean_mode.setChecked(true);

                        EventBus.getDefault().post(new EventMessage("clean_mode_change"));

                        startActivity(new Intent(getActivity(), SplashNewActivity.class));
                        ApiUtils.report("clean_mode_open");
                    }
                }


                // Click report sent after whichever branch ran.
                NetUtils.report("纯净模式开关", NetUtils.REPORT_TYPE_CLICK);
            }
        });


        // 切换锁屏
        sc_more_screen_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Unlike the clean-mode switch, this listener fires on every state change, including
            // the programmatic setChecked calls in onResume.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored first, then the lock service is started or stopped to match.
                SPStaticUtils.put("screen_open", isChecked);
                if (isChecked) {
                    //锁屏服务
                    ApiUtils.report("set_screen_open");
                    UtilHelper.startLockService();

                } else {
                    //锁屏服务
                    ApiUtils.report("set_screen_close");
                    UtilHelper.stopLockService(getActivity());
                }

            }
        });
        // Compares the stored CountType name with each of the three constants' names. If none
        // match, the label keeps its layout text.
        if (CountType.getSp().equals(CountType.ALL_MINS.name())) {
            styleSelected.setText(CountType.ALL_MINS.getShow());
        } else if (CountType.getSp().equals(CountType.ONLY_DAY.name())) {
            styleSelected.setText(CountType.ONLY_DAY.getShow());
        } else if (CountType.getSp().equals(CountType.YEAR_AND_DAY.name())) {
            styleSelected.setText(CountType.YEAR_AND_DAY.getShow());
        }

        // 显示清理模式引导
        if (SPStaticUtils.getBoolean("clean_mode_guide_show", true)) {
            // "clean_mode_guide_show" defaults to true, so the guide shows until the click handler
            // hides it and stores false.
            rl_clean_mode_guide.setVisibility(View.VISIBLE);
        } else {
            rl_clean_mode_guide.setVisibility(View.GONE);
        }


        // 设置主题版本
        if (SPStaticUtils.getString("theme_type", "theme_type_new").equals("theme_type_new")) {
            // "theme_type" defaults to "theme_type_new". Any other stored value shows the
            // old-version label.
            tv_theme.setText("新版本");
        } else {
            tv_theme.setText("旧版本");
        }
    }


    /**
     * ButterKnife wires every listed id to this one method, which then branches on view.getId().
     * An id that is listed but has no branch, or has an empty one, does nothing on click.
     */
    @OnClick({R.id.more_server, R.id.more_check_update, R.id.more_desktop_config, R.id.more_feedback,
            R.id.count_style, R.id.more_remind_state, R.id.more_order, R.id.more_remind_time, R.id.more_theme,
            R.id.more_fontsize, R.id.more_desktop, R.id.more_setting, R.id.more_tool, R.id.more_agreement_user,
            R.id.more_agreement_server, R.id.iv_back, R.id.more_qq,
            R.id.rl_more_mine, R.id.rl_clean_mode_guide
            , R.id.rl_theme

    })
    public void click(View view) {

        if (view.getId() == R.id.rl_theme) {
            showThemeChangeDialog();
        } else if (view.getId() == R.id.more_qq) {
            // Checks the package through PackageManager first. Without the client installed only a
            // toast shows, but the click is still reported below.
            if (checkApkInstalled(getActivity(), "com.tencent.mobileqq")) {
                // The boolean result is ignored; a missing handler is already absorbed inside
                // joinQQGroup.
                joinQQGroup(getActivity(), "YOUR_QQ_GROUP_KEY&authKey=YOUR_QQ_AUTH_KEY&noverify=0&group_code=100000000");
            } else {
                ToastUtils.showShort("请先安装QQ");
            }

            ApiUtils.report("usergroup_click");
        } else if (view.getId() == R.id.rl_clean_mode_guide) {
            // Hides the guide at once and stores false, so onResume and initView keep it hidden
            // from now on.
            rl_clean_mode_guide.setVisibility(View.GONE);
            SPStaticUtils.put("clean_mode_guide_show", false);
        } else if (view.getId() == R.id.rl_more_mine) {
            startActivity(new Intent(getActivity(), MyActivity.class));

        } else if (view.getId() == R.id.iv_back) {
            // Closes the host activity, not just this fragment.
            getActivity().finish();
        } else if (view.getId() == R.id.more_desktop) {
            MobclickAgent.onEvent(MyApplication.getAppContext(), "widget_add_assist");
            startActivity(new Intent(getActivity(), HelpActivity.class));
            NetUtils.report("观看桌面组件添加视频", NetUtils.REPORT_TYPE_SHOW);

        } else if (view.getId() == R.id.more_remind_state) {

        } else if (view.getId() == R.id.more_remind_time) {
            showRemindTimeSelect();
        } else if (view.getId() == R.id.more_order) {
            MobclickAgent.onEvent(MyApplication.getAppContext(), "data_rank");
            showOrderTypeSelect();
        } else if (view.getId() == R.id.more_theme) {
            ApiUtils.report("more_theme");
            // The positive action depends on compileData from onResume. With a first event it
            // opens SkinSetActivity for a result. Without one it opens CompileActivity with type
            // "0".
            CommonDialog dialog = new CommonDialog(getActivity(), "修改主页壁纸",
                    "App主页壁纸跟随第一个事件的背景，修改第一个事件壁纸即可修改App主页的背景", "去修改", "知道了");
            dialog.setOnClickListener(new CommonDialog.onClickListener() {
                @Override
                public void onClick() {
                    ApiUtils.report("btn_more_theme");
                    if (compileData != null) {
                        Intent intentTheme = new Intent(getActivity(), SkinSetActivity.class);
                        // The extras come from the first_* preferences rather than from
                        // compileData.
                        intentTheme.putExtra("name", SPStaticUtils.getString("first_name"));
                        intentTheme.putExtra("distance", SPStaticUtils.getString("first_distance"));
                        intentTheme.putExtra("distance2", SPStaticUtils.getString("first_distance2"));
                        intentTheme.putExtra("endtime", SPStaticUtils.getString("first_endtime"));
                        intentTheme.putExtra("bg", SPStaticUtils.getString("first_bg"));
                        intentTheme.putExtra("textColor", SPStaticUtils.getString("first_text_color"));
                        intentTheme.putExtra("remark", SPStaticUtils.getString("remark"));
                        // Uses the same request code as the image pickers, so the result is
                        // handled by the first branch of onActivityResult.
                        startActivityForResult(intentTheme, START_IMG_REQUESTCODE);
                    } else {
                        Intent intent = new Intent(getActivity(), CompileActivity.class);
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                }
            });
            dialog.show();
            NetUtils.report("主题设置页", NetUtils.REPORT_TYPE_SHOW);

        } else if (view.getId() == R.id.more_fontsize) {
            showFontSizeSelect();
        } else if (view.getId() == R.id.more_agreement_user) {

        } else if (view.getId() == R.id.more_agreement_server) {

        } else if (view.getId() == R.id.more_server) {

            // Three guards are layered: the client must be installed, isValidIntent must accept
            // the intent, and any ActivityNotFoundException that still occurs is caught and
            // logged.
            if (CommonUtils.isQQClientAvailable(getActivity(), "com.tencent.mobileqq")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + 123456789));
                if (CommonUtils.isValidIntent(getActivity(), intent)) {
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(getActivity(), "检查到您手机没有安装QQ客户端，请安装后使用该功能", Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.more_check_update) {


        } else if (view.getId() == R.id.more_desktop_config) {

            startActivity(new Intent(getActivity(), DesktopConfigActivity.class));
            MobclickAgent.onEvent(Utils.getApp(), "widget_setting");
            NetUtils.report("桌面组件设置页", NetUtils.REPORT_TYPE_SHOW);

        } else if (view.getId() == R.id.more_feedback) {
            Intent intent = new Intent(getActivity(), SuggestionActivity.class);
            // The support number constant is passed on to the feedback screen.
            intent.putExtra("kfNumber", ADConstant.KF_NUMBER);
            startActivity(intent);
        } else if (view.getId() == R.id.count_style) {
            MobclickAgent.onEvent(MyApplication.getAppContext(), "days_type_click");
            showCountStyle();
        } else if (view.getId() == R.id.more_setting) {
            startActivity(new Intent(getActivity(), MoreSettingActivity.class));

            // Posted as a plain String, so this fragment's own getMessage also receives it.
            EventBus.getDefault().post("clean_mode_open");
        } else if (view.getId() == R.id.more_tool) {
            startActivity(new Intent(getActivity(), ToolsActivity.class));
            // Same pattern as above, with "clean_mode_close".
            EventBus.getDefault().post("clean_mode_close");
        }
    }

    /**
     * @Description 设置提醒时间
     */
    private void showRemindTimeSelect() {
        ArrayList<RemindTimeE> remindTimes;

        // The picker list follows the enum's declaration order, so options1 in the callback is an
        // index into RemindTimeE.values().
        remindTimes = Lists.newArrayList(RemindTimeE.values());
        OptionsPickerView pvRemindTime = new OptionsPickerView.Builder(getActivity(), (options1, options2, options3, v) -> {
            RemindTimeE.saveSp(remindTimes.get(options1));
            more_remind_time.setText(remindTimes.get(options1).getShow());
        }).setTitleText("选择提醒时间").build();
        pvRemindTime.setPicker(remindTimes);

        RemindTimeE instanceSp = RemindTimeE.instanceSp();
        // Preselects the stored value by identity. For example, if the stored value is the third
        // constant, index 2 is selected. With no match the picker keeps its default selection.
        for (int i = 0; i < remindTimes.size(); i++) {
            if (remindTimes.get(i) == instanceSp) {
                pvRemindTime.setSelectOptions(i);
                break;
            }
        }
        pvRemindTime.show();
    }

    /**
     * @Description 时间排序
     */
    private void showOrderTypeSelect() {
        ArrayList<SearchOrderE> orderTypes;

        orderTypes = Lists.newArrayList(SearchOrderE.values());

        OptionsPickerView pvOrderType = new OptionsPickerView.Builder(getActivity(), (options1, options2, options3, v) -> {
            // Saves the chosen constant, updates the label and sets the shared Constents.ISRESU
            // flag.
            SearchOrderE.saveSp(orderTypes.get(options1));
            more_order.setText(orderTypes.get(options1).getShow());
            Constents.ISRESU = true;
        }).setTitleText("选择时间排序方式").build();
        pvOrderType.setPicker(orderTypes);

        // Same preselection as the remind-time picker: the first index whose constant is the
        // stored one.
        SearchOrderE instanceSp = SearchOrderE.instanceSp();
        for (int i = 0; i < orderTypes.size(); i++) {
            if (orderTypes.get(i) == instanceSp) {
                pvOrderType.setSelectOptions(i);
                break;
            }
        }
        pvOrderType.show();
    }

    /**
     * @Description 选择倒计时样式
     */
    private void showCountStyle() {
        ArrayList<CountType> countTypes;

        countTypes = Lists.newArrayList(CountType.values());

        // Same index-into-values pattern as the other pickers.
        OptionsPickerView pvCountStyle = new OptionsPickerView.Builder(getActivity(), (options1, options2, options3, v) -> {
            CountType.saveSp(countTypes.get(options1));
            styleSelected.setText(countTypes.get(options1).getShow());
            // The display label itself is used as the report's event name.
            ApiUtils.report(countTypes.get(options1).getShow());
        }).setTitleText("选择倒计时显示样式").build();
        pvCountStyle.setPicker(countTypes);

        // Preselects the stored CountType; with no match the picker keeps its default selection.
        CountType instanceSp = CountType.instanceSp();
        for (int i = 0; i < countTypes.size(); i++) {
            if (countTypes.get(i) == instanceSp) {
                pvCountStyle.setSelectOptions(i);
                break;
            }
        }
        pvCountStyle.show();
    }

    /**
     * @Description 设置字体大小
     */
    private void showFontSizeSelect() {

        // The skin files live in a "theme" folder under the app's internal cache. They are copied
        // from assets before the picker opens, so the paths used in the callback exist.
        File themeFilePath = new File(PathUtils.getInternalAppCachePath(), "theme");
        copyThemeToCache(themeFilePath);
        // The order is part of the contract with the callback: index 0 loads big.apk, index 1
        // restores the default skin, index 2 loads small.apk.
        ArrayList<String> fontSizes = new ArrayList<>();
        fontSizes.add("大");
        fontSizes.add("中");
        fontSizes.add("小");

        OptionsPickerView pvFontSize = new OptionsPickerView.Builder(getActivity(), (options1, options2, options3, v) -> {
            // Stores the label string itself ("大", "中" or "小") under the key "LocalEvent.font".
            SPUtil.put(getActivity(), "LocalEvent.font", fontSizes.get(options1));
            more_fontsize.setText(fontSizes.get(options1));
            if (options1 == 0) {
                SkinManager.get().loadSkin(new File(themeFilePath, "big.apk").getAbsolutePath());
            } else if (options1 == 1) {
                SkinManager.get().restoreToDefaultSkin();
            } else if (options1 == 2) {
                SkinManager.get().loadSkin(new File(themeFilePath, "small.apk").getAbsolutePath());
            }
        }).build();
        pvFontSize.setPicker(fontSizes);
        pvFontSize.show();
    }

    /**
     * 显示主题切换弹框
     */
    private void showThemeChangeDialog() {
        ApiUtils.report("showThemeChangeDialog");
        // A new dialog is built on every call. Either theme choice writes "theme_type", posts an
        // EventMessage("changeTheme") and updates the label before dismissing.
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog_sdk);
        dialog.setContentView(R.layout.dialog_theme_change);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.tv_new).setOnClickListener(v -> {
            SPStaticUtils.put("theme_type", "theme_type_new");
            EventBus.getDefault().post(new EventMessage("changeTheme"));
            tv_theme.setText("新版本");
            dialog.dismiss();
            ApiUtils.report("showThemeChangeDialogNew");
        });
        dialog.findViewById(R.id.tv_old).setOnClickListener(v -> {
            SPStaticUtils.put("theme_type", "theme_type_old");
            EventBus.getDefault().post(new EventMessage("changeTheme"));
            tv_theme.setText("旧版本");
            dialog.dismiss();
            ApiUtils.report("showThemeChangeDialogOld");
        });

        // Cancel only dismisses; no preference is written.
        dialog.findViewById(R.id.tv_cancle).setOnClickListener((v) -> {
            dialog.dismiss();
            ApiUtils.report("btn_cancle_theme_change");
        });

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // The dialog window fills the screen.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogWindow.setGravity(Gravity.CENTER);

        }
        dialog.show();
    }

    /**
     * Ensures the cache folder holds every file in the "theme" assets folder. Only missing names
     * count; extra files in the folder are ignored. For example, if the assets hold big.apk and
     * small.apk but the folder holds only big.apk, the folder is deleted and then recopied.
     */
    private void copyThemeToCache(File themeFilePath) {
        //判断apk本地修改没，是否更新
        if (themeFilePath.exists()) {
            // Lists.transform gives a view of the file names. Only doForward is used; doBackward
            // exists because Converter requires it.
            List<String> fileList = Lists.transform(FileUtils.listFilesInDir(themeFilePath), new Converter<File, String>() {
                @Override
                protected String doForward(File file) {
                    return file.getName();
                }

                @Override
                protected File doBackward(String s) {
                    return new File(s);
                }
            });
            try {
                // If listing the assets throws, the exception is swallowed and the existing folder
                // is left as is.
                for (String s : Objects.requireNonNull(Utils.getApp().getAssets().list("theme"))) {
                    if (!fileList.contains(s)) {
                        // Deletes the whole folder, not just the stale files, so the copy below
                        // repopulates it completely.
                        FileUtils.delete(themeFilePath);
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
        // Also covers the first run, when the folder has never been created.
        if (!themeFilePath.exists()) {
            ResourceUtils.copyFileFromAssets("theme", themeFilePath.getAbsolutePath());
        }
    }


    /**
     * Rebuilt on each initPermission call with the permissions not yet granted. Only its size and
     * log output are used.
     */
    private List<String> mPermissionList = new ArrayList<>();

    private String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Matched against the request code in onRequestPermissionsResult.
     */
    private int mRequestCode = 100;

    private ImageDialog imageDialog;

    /**
     * Shared by SkinSetActivity, ImageSelectActivity and SelectedActivity. The camera uses request
     * code 1 instead.
     */
    private static final int START_IMG_REQUESTCODE = 101;

    /**
     * 验证相机和存储权限
     */
    private void initPermission() {

        // Cleared first, so results from an earlier call do not count again.
        mPermissionList.clear();
        Log.i("erictest", "mPermissionList  start");

        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
                Log.i("erictest", "mPermissionList" + mPermissionList.toString());
            }
        }

        if (mPermissionList.size() > 0) {
            Log.i("erictest", "mPermissionList + fial" + mPermissionList.toString());
            // Requests the whole permissions array, including any already granted. The answer
            // arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(getActivity(), permissions, mRequestCode);
        } else {
            Log.i("erictest", "mPermissionList + success" + mPermissionList.toString());
            // With everything already granted, the image dialog opens straight away.
            applyWritePermission();
        }
    }

    private void applyWritePermission() {
        // Stored in a field so each callback can dismiss the dialog before starting its activity.
        imageDialog = new ImageDialog(getActivity(), R.style.image_dialog);
        imageDialog.setImageInterface(new ImageDialog.ImageInterface() {
            @Override
            public void onImage() {
                imageDialog.dismiss();
                Intent intentImage = new Intent(getActivity(), ImageSelectActivity.class);
                startActivityForResult(intentImage, START_IMG_REQUESTCODE);
            }

            @Override
            public void onCamera() {
                imageDialog.dismiss();
                useCamera();
            }

            @Override
            public void onSelected() {
                imageDialog.dismiss();
                Intent intentSelected = new Intent(getActivity(), SelectedActivity.class);
                startActivityForResult(intentSelected, START_IMG_REQUESTCODE);
            }
        });
        imageDialog.show();
    }

    private void useCamera() {

        // The EventMessage and SplashActivityLifecycleCallBack.apuseLoop run before the camera
        // activity is started.
        EventBus.getDefault().post(new EventMessage("isOpenCamera"));
        SplashActivityLifecycleCallBack.apuseLoop();

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name uses the current time in milliseconds, so each capture gets its own file.
        // The File is kept in a field because onActivityResult needs its path.
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/" + System.currentTimeMillis() + ".jpg");
        //创建存储图片的文件夹
        file.getParentFile().mkdirs();
        // Converted with UriUtils.file2Uri and handed to the camera with read permission through
        // EXTRA_OUTPUT.
        Uri fileUri = UriUtils.file2Uri(file);
        //添加读取权限
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // Request code 1 selects the camera branch of onActivityResult.
        startActivityForResult(cameraIntent, 1);
    }

    /**
     * Written by useCamera and read only by the request-code-1 branch of onActivityResult.
     */
    private File file;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The image dialog opens only when no permission was denied.
        boolean hasPermissionDenied = false;//有权限没有通过
        // Results for other request codes are ignored. A single denied entry is enough to keep the
        // dialog closed.
        if (mRequestCode == requestCode) {

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDenied = true;
                }
            }

            if (!hasPermissionDenied) {//如果所有权限都授予了
                applyWritePermission();
            }
        }
    }

    /**
     * Null until onResume finds a positive first_id. Both result branches write into it and save
     * it, so they rely on onResume having loaded it.
     */
    CompileData compileData = null;
    SQLCreate sqlCreate;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker's result requires both request code 101 and
        // ConstantCode.IMAGE_RESULE_CODE. The path is stored in compileData and under "image",
        // then ViewUtils.upBg runs and "change" is posted so onEvent repaints this view.
        if (requestCode == START_IMG_REQUESTCODE && resultCode == ConstantCode.IMAGE_RESULE_CODE) {
            String image = data.getStringExtra(ConstantCode.IMAGE_RESULE_STRING);
            if (!TextUtils.isEmpty(image)) {
                compileData.bgUrl = image;
                SaveShare.saveValue(getActivity(), "image",
                        image);//本地保存图片地址
                ViewUtils.upBg();
                SmToast.toast("背景更换成功");
                LocalEvent.theme.post("change");
            }

            // The text color is optional and is applied only when the extra is non-empty. The row
            // is saved in either case.
            String textColor = data.getStringExtra(ConstantCode.TEXT_COLOR_RESULE_STRING);
            if (!TextUtils.isEmpty(textColor)) {
                compileData.textColor = textColor;
            }
            // Saves through a new SQLCreate on the same "Compile" table rather than through the
            // sqlCreate field.
            new SQLCreate(getActivity(), "Compile").updateCompileData(compileData);

        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String image = data.getStringExtra(ConstantCode.IMAGE_RESULE_STRING);
            if (!TextUtils.isEmpty(image)) {
                // bgUrl takes the captured file's path, while "image" in SaveShare takes the
                // intent's string extra.
                compileData.bgUrl = file.getAbsolutePath();
                SaveShare.saveValue(getActivity(), "image",
                        image);//本地保存图片地址
                ViewUtils.upBg();
                SmToast.toast("背景更换成功");
                LocalEvent.theme.post("change");
            }

            String textColor = data.getStringExtra(ConstantCode.TEXT_COLOR_RESULE_STRING);
            if (!TextUtils.isEmpty(textColor)) {
                compileData.textColor = textColor;
            }
            // Saved the same way as the picker branch.
            new SQLCreate(getActivity(), "Compile").updateCompileData(compileData);

        }
    }

    public void showCleanMode(Activity context) {

        ApiUtils.report("showCleanModeDialog");
        // A dialog already showing is left alone, so repeated clicks do not open duplicates. The
        // report above is still sent on each call.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }

        // The dialog window is set to fill the screen below, as in showThemeChangeDialog.
        mDialog = new Dialog(context, R.style.custom_dialog_sdk);
        mDialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_clean_mode_tip, null));
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.findViewById(R.id.bt_clean_mode_open).setOnClickListener((v) -> {

            mDialog.dismiss();

            // Dismisses first, then hands the VIP purchase flow to the library's
            // HelpUtils.onVipClick.
            com.snmi.lib.utils.HelpUtils.onVipClick(getActivity());

            ApiUtils.report("cleanmode_dialog_open_vip");
        });

        mDialog.findViewById(R.id.iv_cleanmode_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                ApiUtils.report("cleanmode_dialog_close");
            }
        });

        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogWindow.setGravity(Gravity.CENTER);
        }
        mDialog.show();


    }

    /**
     * @return 检测是否安装了客户端应用
     */
    public static boolean checkApkInstalled(Context context, String packageName) {
        // An empty or null package name returns false without querying PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // A NameNotFoundException means the package is not installed and yields false; a non-null
        // ApplicationInfo yields true.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);

            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    public static boolean openQQGroup(Context mContext, String qqGroupNumber) {// 跳转到QQ交流群
        // The group number is appended to a mqqwpa chat URI of type group.
        String url = "mqqwpa://im/chat?chat_type=group&uin=" + qqGroupNumber;// 群号

        // Returns false only when no activity can handle the URI; otherwise returns true once the
        // activity has started.
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }


    /**
     * 加群的方法
     *
     * @param key     后面的字符串
     */
    public static boolean joinQQGroup(Context context, String key) {
        // The key is appended after the fixed, already URL-encoded prefix without further
        // encoding, so it must be in the form the target expects.
        String action = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key;
        // The intent carries only data, no action, and is resolved from the URI alone.
        Intent intent = new Intent();
        intent.setData(Uri.parse(action));
        // Returns true if startActivity did not throw, and false when no activity resolves the
        // intent.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

}
