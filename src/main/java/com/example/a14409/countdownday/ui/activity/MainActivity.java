/*
 * Hosts the app's home screen: a bottom radio group swaps one of six fragments into a single
 * content frame, and a timer refreshes the countdown and count-up lists every second while they
 * are visible. onCreate runs the first-launch work in a fixed order. It bumps a launch counter,
 * builds the views, seeds default entries and wallpapers into the "Compile" database, shows a
 * one-time guide, and schedules a one-time upload of saved entries. After that, EventBus string
 * messages drive fragment reloads, theme changes and guide dialogs. onDestroy cancels the timer
 * and unregisters the EventBus subscription that onCreate registered.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.UploadCountDownBean;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.entity.ui.WallPaper;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.fragment.MainFragment;
import com.example.a14409.countdownday.ui.fragment.MoreFragment;
import com.example.a14409.countdownday.ui.fragment.NewMyFragment;
import com.example.a14409.countdownday.ui.fragment.TimeCounterFragment;
import com.example.a14409.countdownday.ui.fragment.UtilsFragment;
import com.example.a14409.countdownday.ui.fragment.WebFragment;
import com.example.a14409.countdownday.ui.view.guideview.GuideManager;
import com.example.a14409.countdownday.utils.AppMarketUtil;
import com.example.a14409.countdownday.utils.Contants;
import com.example.a14409.countdownday.utils.DPUtil;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.DateUtils;
import com.example.a14409.countdownday.utils.HelpUtils;
import com.example.a14409.countdownday.utils.NetUtils;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.utils.UtilHelper;
import com.example.a14409.countdownday.utils.Utils;
import com.snmi.baselibrary.activity.BaseActivity;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.baselibrary.utils.AppUtils;
import com.snmi.baselibrary.utils.CommonUtils;
import com.snmi.lib.ad.InsertAdUtils;
import com.snmi.lib.ad.InteractionExpressUtils;
import com.snmi.lib.ad.NewInteractionExpressUtils;
import com.snmi.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.snmi.login.ui.bean.UserInfoBean;
import com.snmi.login.ui.utils.AppUtilsDevices;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.snmi_sugg.Interface.SuggestionInterface;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.wind.me.xskinloader.SkinInflaterFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSize;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements SuggestionInterface {
    private FrameLayout mContentFrame;
    /**
     * Each fragment is created once with the activity and reused, so tab switches replace the
     * frame with the same instance and keep that fragment's fields between visits.
     */
    private MainFragment mainFragment = new MainFragment();

    private NewMyFragment newMyFragment = new NewMyFragment();
    private TimeCounterFragment timeCounterFragment = new TimeCounterFragment();
    private MoreFragment moreFragment = new MoreFragment();
    private UtilsFragment utilsFragment = new UtilsFragment();
    private WebFragment webFragment = new WebFragment();
    private RadioGroup radioGroupMain;
    private RadioButton rb_util;
    private RadioButton rb_mine;
    private RadioButton rb_work;
    private RadioButton rb_center;
    private RelativeLayout rl_clean_mode_guide;//清理模式引导页

    private boolean mHasShowDownloadActive = false;
    private boolean isRefreshed = true;
    private SQLCreate sqlCreate;

    private RelativeLayout ll_activity_main;
    private ImageView fls;
    private LinearLayout ll_fl;
    private ActivityManager activityManager;
    private String packageName;
    /**
     * Created and scheduled in initView and cancelled in onDestroy, so initView must run before
     * the activity can be destroyed.
     */
    private Timer timer;
    private boolean stop;
    private View maskView;
    private boolean isOpenCamera = false;
    private boolean showTopMessageAdOnResume = false;//默认不显示通知栏广告
    private RelativeLayout ll_guide;
    /**
     * Assigned only inside initGuideManager, and only on the launch where the first-run guide is
     * shown.
     */
    GuideManager guideManager;
    private RelativeLayout rl_guide_bg;
    private ImageView iv_guide_close;

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 将该行代码放置在super之前
        SkinInflaterFactory.setFactory(this);
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        // The database helper is opened before setContentView because initView, called next,
        // already triggers fragment loading and user-info requests.
        sqlCreate = new SQLCreate(this, "Compile");
        setContentView(R.layout.activity_main);
        // initTime must run before initCount: it stores times+1, and initCount checks for the
        // value 2, which only exists right after the very first launch.
        initTime();
        initView();
        UtilHelper.startLockService();
        initCount();
        NetUtils.reportPushToken();
        EventBus.getDefault().register(this);
        // Records that the activity has started at least once; the key moves from 0 to 1 and is
        // never changed back here.
        if (SPStaticUtils.getInt("showADGuide", 0) == 0)
            SPStaticUtils.put("showADGuide", 1);
        // The lock-screen service opens this activity with from=lockService; only that case is
        // reported, and other or missing extras are ignored.
        if (getIntent() != null) {
            String from = getIntent().getStringExtra("from");
            if (from != null && from.equals("lockService"))
                ApiUtils.report("click_lock_notify_to_main");

        }
        // Both the guide and setTheme need radioGroupMain and the guide views, so they must follow
        // initView.
        initGuideManager();
        setTheme();

        uploadData();

        // Seeds the wallpaper table off the main thread, because listing assets and inserting rows
        // touch disk.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] files = null;
                try {
                    files = getAssets().list("categoryBg");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                sqlCreate = new SQLCreate(MyApplication.getAppContext(), "Compile");
                List<WallPaper> wallPapers = sqlCreate.queryAllWallPaper();
                // Only an empty table is filled, so the assets are inserted once. Every later
                // launch only logs at most the first five stored rows.
                if (wallPapers.size() <= 0) {
                    for (int i = 0; i < files.length; i++) {
                        WallPaper wallPaper = new WallPaper();
                        wallPaper.setCreateDate(new Date().getTime() + "");
                        wallPaper.setBgUrl("file:///android_asset/categoryBg/" + files[i]);
                        // The eight listed base names, with ".jpg" removed, are stored unlocked
                        // ("false"); every other asset image is stored with isLock "true".
                        if (files[i].replace(".jpg", "").equals("listjr1") || files[i].replace(".jpg", "").equals("listjr2") || files[i].replace(".jpg", "").equals("listjy1") || files[i].replace(".jpg", "").equals("listjy2")
                                || files[i].replace(".jpg", "").equals("listfj1") || files[i].replace(".jpg", "").equals("listfj2") || files[i].replace(".jpg", "").equals("listks1") || files[i].replace(".jpg", "").equals("listks2")) {
                            wallPaper.setIsLock("false");
                        } else
                            wallPaper.setIsLock("true");
                        sqlCreate = new SQLCreate(MyApplication.getAppContext(), "Compile");
                        sqlCreate.insertWallPaper(wallPaper);
                    }
                    Log.i("snmitest", "queryAllWallPaper==0 insertall");
                } else {
                    sqlCreate = new SQLCreate(MyApplication.getAppContext(), "Compile");
                    List<WallPaper> lisWall = sqlCreate.queryAllWallPaper();

                    for (int i = 0; i < Math.min(5, lisWall.size()); i++)
                        Log.i("snmitest", "queryAllWallPaper==" + lisWall.get(i).toString());
                }
            }
        }).start();

    }

    /**
     * Runs once per install: the preference defaults to true and is flipped to false before the
     * guide is built, so a crash while showing it will not repeat it.
     */
    private void initGuideManager() {
        if (SPStaticUtils.getBoolean("initGuideManager", true)) {
            SPStaticUtils.put("initGuideManager", false);
            List<Integer> images = new ArrayList<>();
            images.add(R.drawable.icon_guide_1);
            images.add(R.drawable.icon_guide_2);
            images.add(R.drawable.icon_guide_3);
            // The guide shows three fixed images in a 300×400 dp box inside ll_guide, and has two
            // action buttons that pick the new or the old theme.
            guideManager = new GuideManager.Builder()
                    .setBuilderGuideBtnColor(Color.rgb(98, 150, 231))
                    .setBuilderGuideBtnText("立即体验")
                    .setBuilderGuideBtnTextColor(Color.WHITE)
                    .setBuilderDotCheckColor(Color.rgb(98, 150, 231))
                    .setBuilderDotDefaultColor(getResources().getColor(R.color.color_c2c6cc))
                    .setBuilderGuideImages(images)
                    .setBuilderParentView(ll_guide)
                    .setBuilderLayoutParams(new FrameLayout.LayoutParams(DPUtil.dip2px(this, 300), DPUtil.dip2px(this, 400)))
                    .setBuilderGuideClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both buttons follow the same order. They hide the guide, store the
                            // chosen theme, restyle the bottom bar and list, then reload the
                            // countdown list at once and the count-up list 2000 ms later.
                            guideManager.hide(MainActivity.this);
                            SPStaticUtils.put("theme_type", "theme_type_new");
                            rl_guide_bg.setVisibility(View.GONE);
                            iv_guide_close.setVisibility(View.GONE);
                            setTheme();
                            ApiUtils.report("initGuideManager_new");
                            mainFragment.initData();
                            // A plain Handler created on the main thread posts back to it, so the
                            // delayed initData also runs on the UI thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    timeCounterFragment.initData();
                                }
                            }, 2000);
                        }
                    })
                    .setBuilderGuideClickListener2(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            guideManager.hide(MainActivity.this);
                            SPStaticUtils.put("theme_type", "theme_type_old");
                            rl_guide_bg.setVisibility(View.GONE);
                            iv_guide_close.setVisibility(View.GONE);
                            setTheme();
                            ApiUtils.report("initGuideManager_old");
                            mainFragment.initData();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    timeCounterFragment.initData();
                                }
                            }, 2000);
                        }
                    })
                    .create();
            // The dim background and close icon are made visible together with the guide; the
            // close icon's listener in initView hides all three and falls back to the new theme.
            guideManager.show(this, getSupportFragmentManager());
            rl_guide_bg.setVisibility(View.VISIBLE);
            iv_guide_close.setVisibility(View.VISIBLE);
            ApiUtils.report("initGuideManager");
        }

    }

    /**
     * With no stored choice the default is "theme_type_new", which gives the bottom bar no
     * background; only "theme_type_old" paints it with color_bottom_bar.
     */
    private void setTheme() {
        if (SPStaticUtils.getString("theme_type", "theme_type_new").equals("theme_type_old")) {
            radioGroupMain.setBackgroundColor(getResources().getColor(R.color.color_bottom_bg));
        } else radioGroupMain.setBackground(null);
        mainFragment.setTheme();
    }

    /**
     * Uploads every saved entry once, 5000 ms after start, so launch is not slowed by the query
     * and request.
     */
    private void uploadData() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is set only in onSucces, so a failed upload, or a launch that ends
                // before success, is retried 5 s into the next launch.
                if (!SPStaticUtils.getBoolean("uploadCountDown", false)) {
                    SQLCreate sqlCreate = new SQLCreate(MainActivity.this, "Compile");
                    // The two empty strings are passed as-is to OvertimeSqlGain; a null or empty
                    // result still sends a request with an empty list.
                    List<CompileData> dataList = SqlGain.getSqlGain().OvertimeSqlGain(sqlCreate, "", "");
                    List<UploadCountDownBean> dataLists = new ArrayList<>();
                    if (dataList != null && dataList.size() > 0)
                        for (CompileData compileData : dataList) {
                            UploadCountDownBean uploadCountDownBean = new UploadCountDownBean();
                            uploadCountDownBean.setChannel(AnalyticsConfig.getChannel(MainActivity.this));
                            uploadCountDownBean.setVersionname(AppUtils.getVersionName(MainActivity.this));
                            uploadCountDownBean.setDeviceid(CommonUtils.getAndroidID());
                            uploadCountDownBean.setCreatedate(DateUtils.dateToString(compileData.createDate, DateUtils.format_type_1));
                            uploadCountDownBean.setDate(compileData.date);
                            uploadCountDownBean.setHeadline(compileData.headline);
                            uploadCountDownBean.setType(compileData.type);
                            uploadCountDownBean.setRemark(compileData.remark);
                            dataLists.add(uploadCountDownBean);
                        }
                    // Each bean repeats the device fields (channel, version name, Android ID) and
                    // copies the entry's date, headline, type and remark. The creation date is
                    // formatted with DateUtils.format_type_1.
                    NetUtils.batchAddCountDown(dataLists, new NetUtils.ResponseCallBack() {
                        @Override
                        public void onSucces(Object o) {
                            SPStaticUtils.put("uploadCountDown", true);
                        }

                        @Override
                        public void onError(String msg) {

                        }
                    });
                }
            }
        }, 5000);

    }

    /**
     * Runs each time the screen returns to the front. Handles a pending one-shot interstitial ad,
     * a pending lock-screen jump, and VIP and tab visibility.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Constents.showInsertAd works as a one-shot request: it is cleared right after the ad
        // call, so later resumes do not show the ad again until something sets it.
        if (Constents.showInsertAd) {
            NewInteractionExpressUtils.showExpressAdByDay(this, false);
            Constents.showInsertAd = false;
        }
        SplashActivityLifecycleCallBack.showAd = true;
        Log.i("snmitest", "fromPage=4444444" + SPStaticUtils.getString("from"));
        // A stored from=lock means an entry was opened from the lock screen. ShowActivity gets the
        // stored compileId as a countdown entry.
        if (SPStaticUtils.getString("from").equals("lock")) {
            Intent intent = new Intent(this, ShowActivity.class);
            intent.putExtra("compileId", SPStaticUtils.getString("compileId"));
            intent.putExtra("type", "倒计时");
            startActivity(intent);
            // Both keys are cleared after starting ShowActivity so the jump happens on one resume
            // only.
            SPStaticUtils.put("from", "");
            SPStaticUtils.put("compileId", "");
        }

        HelpUtils.setVip(this);
        // When other ads are switched off, the "mine" tab is hidden on every resume; nothing in
        // this method makes it visible again.
        if (!MyApplication.showOtherAD) {
            rb_mine.setVisibility(View.GONE);
        }

        SplashActivityLifecycleCallBack.showAd = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intentData(intent);
    }


    private void intentData(Intent intent) {
    }

    /**
     * Reads the launch counter (1 when absent) and stores it plus one. A fresh install therefore
     * goes 1 → 2, then 3, and so on.
     */
    private void initTime() {
        int times = (int) SPUtil.get(this, "times", 1);
        int right_key = times % 3;
        Log.d("times", "进来" + times);
        SPUtil.put(this, "times", times + 1);
    }


    /**
     * Forwards the result to EasyPermissions so that its annotated callbacks in this activity or
     * its fragments receive it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Looks up all views, wires the tab listener, shows the countdown tab, starts the refresh
     * timer, and finally asks for user info.
     */
    @Override
    public void initView() {
        ll_activity_main = (RelativeLayout) findViewById(R.id.ll_activity_main);
        ll_guide = findViewById(R.id.ll_guide);
        rl_guide_bg = findViewById(R.id.rl_guide_bg);
        iv_guide_close = findViewById(R.id.iv_guide_close);
        mContentFrame = (FrameLayout) findViewById(R.id.fl_content);
        rl_clean_mode_guide = findViewById(R.id.rl_clean_mode_guide);
        radioGroupMain = (RadioGroup) findViewById(R.id.rg_main);
        rb_center = (RadioButton) findViewById(R.id.rb_center);
        rb_util = (RadioButton) findViewById(R.id.rb_util);
        rb_work = (RadioButton) findViewById(R.id.rb_work);
        rb_mine = (RadioButton) findViewById(R.id.rb_mine);
        maskView = findViewById(R.id.mask);
        ll_fl = (LinearLayout) findViewById(R.id.ll_fl);
        fls = (ImageView) findViewById(R.id.reward);
        radioGroupMain.setOnCheckedChangeListener(onChangedListener);
        // The countdown fragment is committed here and again by the direct listener call below.
        // The manual call is also what sends the initial analytics and stores the "quit" label,
        // because setting the listener alone does not fire it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mainFragment).commit();
        onChangedListener.onCheckedChanged(radioGroupMain, R.id.rb_count);
        // Closing the guide without picking a button still saves "theme_type_new". It does not
        // call setTheme or reload the fragments, unlike the two guide buttons.
        iv_guide_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideManager.hide(MainActivity.this);
                SPStaticUtils.put("theme_type", "theme_type_new");
                rl_guide_bg.setVisibility(View.GONE);
                iv_guide_close.setVisibility(View.GONE);
            }
        });

        // An empty listener still makes ll_fl clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        ll_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Tapping the mask hides it and saves show_square_tips=true.
        maskView.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            SPUtil.put(MainActivity.this, "show_square_tips", true);
            MobclickAgent.onEvent(getBaseContext(), Constents.report_square_guide);
        });

        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        packageName = getPackageName();
        // Every 1000 ms, after a first delay of 2000 ms, the visible list is refreshed on the UI
        // thread. isVisible skips fragments that are not currently shown. onDestroy cancels it.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mainFragment != null && mainFragment.isVisible()) {
                            mainFragment.refresh();
                            Log.d("adapterrrrr", "refresh");
                        }
                        if (timeCounterFragment != null && timeCounterFragment.isVisible()) {
                            timeCounterFragment.refreshs();
                        }

                    }
                });

            }
        }, 2000, 1000);

        // Called last so the user-info request starts after the views and timer are ready.
        initData();
    }

    /**
     * Seeds default data exactly once: after initTime the counter equals 2 only on the first
     * launch. For example, a counter stored as 5 reads 5 here and nothing is inserted.
     */
    private void initCount() {
        int times = (int) SPUtil.get(this, "times", 1);
        Log.d("查询的数据", "times=" + times);
        if (times == 2) {
            insertCount();
            addNewCount();
        }
    }

    /**
     * Inserts a countdown entry to the next New Year's Day. Empty strings stand for "no custom
     * colour, background or path".
     */
    private void insertCount() {
        SQLCreate sqlCreate = new SQLCreate(this, "Compile");
        CompileData compileData = new CompileData();
        compileData.bgcolor = Constents.BgColor[0];
        compileData.stick = "0";
        compileData.openLock = "0";
        compileData.textColor = "";
        compileData.bgUrl = "";
        compileData.showType = "";
        compileData.dateType = "0";
        compileData.remark = "离今年结束";
        // The target is always January 1 of next year: with the current year N, the stored date
        // string is "(N+1)-01-01".
        compileData.date = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-01-01";
        compileData.headline = "新年";
        compileData.bg_path = "";
        compileData.type = "其他";
        compileData.createDate = new Date();
        sqlCreate.Insert(compileData);
    }

    /**
     * 如果是首次打开，则加一条数据
     */
    private void addNewCount() {
        Log.i("snmitest", "addNewCount");
        SQLCreate sqlCreate = new SQLCreate(this, "Compile");
        CompileData compileData = new CompileData();
        compileData.bgcolor = Constents.BgColor[0];
        compileData.stick = "0";
        compileData.openLock = "0";
        compileData.dateType = "0";
        compileData.textColor = "";
        compileData.bgUrl = "";
        compileData.showType = "";
        compileData.remark = "";
        // DateUtil.getDayNow supplies today's date as the start, so the counter begins at zero
        // days.
        compileData.date = DateUtil.getDayNow();
        compileData.headline = "您开始使用正计时";
        compileData.bgcolor = "#FFFFFFFF";
        compileData.bgcolor = "#FFFFFFFF";
        compileData.type = "正计时";
        compileData.bg_path = "";
        compileData.createDate = new Date();
        sqlCreate.Insert(compileData);
    }

    /**
     * Each tab replaces the single fl_content frame with its fragment, then logs analytics. Most
     * tabs also store the tab's label under "quit" for other code to read.
     */
    private RadioGroup.OnCheckedChangeListener onChangedListener =
            (group, checkedId) -> {
                FragmentTransaction ft;
                switch (checkedId) {
                    case R.id.rb_work:
                        // Density is recomputed before each swap, so the fragment inflates with
                        // the global AutoSize scaling; the "mine" tab skips this call.
                        AutoSize.autoConvertDensityOfGlobal(this);
                        ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.fl_content, webFragment).commit();
                        MobclickAgent.onEvent(MainActivity.this.getBaseContext(), "mod_baidu");

                        InsertAdUtils.getInstance().init(MainActivity.this, InsertAdUtils.AD_TYPE_GDT, 1);
                        break;
                    case R.id.rb_count:
                        AutoSize.autoConvertDensityOfGlobal(this);
                        ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.fl_content, mainFragment).commit();
                        MobclickAgent.onEvent(MainActivity.this.getBaseContext(), "days_click");
                        NetUtils.report("倒计时首页", NetUtils.REPORT_TYPE_SHOW);
                        SPStaticUtils.put("quit", "倒计时");
                        break;
                    case R.id.rb_order_count:
                        AutoSize.autoConvertDensityOfGlobal(this);
                        // The count-up fragment is refreshed before it is committed, so its data
                        // is reloaded even when the tab is re-entered.
                        if (timeCounterFragment != null) {
                            timeCounterFragment.refresh();
                        }
                        ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.fl_content, timeCounterFragment).commit();

                        MobclickAgent.onEvent(MainActivity.this.getBaseContext(), "time_click");
                        NetUtils.report("正计时首页", NetUtils.REPORT_TYPE_SHOW);
                        SPStaticUtils.put("quit", "正计时");
                        break;

                    case R.id.rb_util:
                        AutoSize.autoConvertDensityOfGlobal(this);
                        ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.fl_content, utilsFragment).commit();
                        MobclickAgent.onEvent(MainActivity.this.getBaseContext(), "mod_tools");
                        ApiUtils.report("btn_bottom_tools");
                        NetUtils.report("工具箱页", NetUtils.REPORT_TYPE_SHOW);
                        SPStaticUtils.put("quit", "工具箱");
                        break;
                    case R.id.rb_more:
                        AutoSize.autoConvertDensityOfGlobal(this);
                        ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.fl_content, moreFragment).commit();
                        MobclickAgent.onEvent(MainActivity.this.getBaseContext(), "more_click");

                        // Opening the more tab hides the clean-mode guide and saves
                        // clean_mode_set_show=false.
                        SPStaticUtils.put("clean_mode_set_show", false);
                        rl_clean_mode_guide.setVisibility(View.GONE);
                        break;
                    case R.id.rb_mine:
                        // With other ads off, the two login IDs in Contants are emptied before the
                        // mine fragment is shown.
                        if (!MyApplication.showOtherAD) {
                            Contants.WE_CHAT_ID = "";
                            Contants.ONE_LOGIN = "";
                        }
                        ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.fl_content, newMyFragment).commit();
                        ApiUtils.report("btn_bottom_mine");
                        NetUtils.report("我的", NetUtils.REPORT_TYPE_SHOW);
                        SPStaticUtils.put("quit", "我的");
                        break;
                }
            };

    /**
     * Cancelling the timer stops further posts to the finished fragments, and unregistering pairs
     * with the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        EventBus.getDefault().unregister(this);
        InteractionExpressUtils.onDestroy();
    }

    /**
     * Dispatches on the message string, always on the main thread. Several independent if blocks
     * can each match, and unknown strings do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        Log.i("eventbus", "onReceiveMsg===" + getClass().getName());
        // On logout the mine fragment's onResume is called directly so it redraws its logged-out
        // state without a lifecycle change.
        if (message.getMessage().equals("logout")) {
            newMyFragment.onResume();
        }
        if (message.getMessage().equals("delete_account")) {
            mainFragment.updateCountDown();
            timeCounterFragment.initData();
        }
        if (message.getMessage().equals("showAd")) {
            // The splash screen is started only if this activity is in the foreground, so a
            // background "showAd" event opens nothing.
            if (Utils.isForeground(this, this.getClass().getName())) {
                Intent intent = new Intent(this, SplashNewActivity.class);
                startActivity(intent);
            }
        }


        if (message.getMessage().equals("updateCountDown")) {
            mainFragment.updateCountDown();
        }
        if (message.getMessage().equals("showGuideMiniProgram")) {
            showGuideMiniProgram(this);
        }
        // A clean-mode change calls this activity's and two fragments' onResume directly, so the
        // tab visibility and lists are rebuilt at once.
        if (message.getMessage().equals("clean_mode_change")) {
            onResume();
            mainFragment.onResume();
            moreFragment.onResume();
        }
        if (message.getMessage().equals("showTaskGuide1")) {
            // Returning here ends the whole handler, so the isOpenCamera and changeTheme checks
            // below are also skipped for this message.
            if (!MyApplication.showOtherAD)
                return;
            // The first task-guide event opens the app market and clears the flag; every later one
            // shows the task guide with an ad and the first task text.
            if (SPStaticUtils.getBoolean("showMarketDialog", true)) {
                AppMarketUtil.goThirdApp(this);
                SPStaticUtils.put("showMarketDialog", false);

            } else {
                Log.i("eventbus", "onReceiveMsg===showTaskGuide1111");
                com.snmi.lib.utils.HelpUtils.showTaskGuideWithAd(MainActivity.this, new com.snmi.lib.utils.HelpUtils.OnClick() {
                    @Override
                    public void onClick() {

                    }
                }, getResources().getString(R.string.str_task_ad_1));
            }
        } else if (message.getMessage().equals("showTaskGuide2")) {
            if (!MyApplication.showOtherAD)
                return;
            if (SPStaticUtils.getBoolean("showMarketDialog", true)) {
                AppMarketUtil.goThirdApp(this);
                SPStaticUtils.put("showMarketDialog", false);
            } else {
                com.snmi.lib.utils.HelpUtils.showTaskGuideWithAd(MainActivity.this, new com.snmi.lib.utils.HelpUtils.OnClick() {
                    @Override
                    public void onClick() {

                    }
                }, getResources().getString(R.string.str_task_ad_2));
            }

        } else if (message.getMessage().equals("showNewCountDownGuide")) {
            showNewCountDownGuide();
        }
        // Only sets the flag; nothing in this class reads isOpenCamera.
        if (message.getMessage().equals("isOpenCamera"))
            isOpenCamera = true;
        // A theme change reloads both lists immediately, unlike the guide buttons, which delay the
        // count-up reload by 2000 ms.
        if (message.getMessage().equals("changeTheme")) {
            setTheme();
            mainFragment.initData();
            timeCounterFragment.initData();
        }
    }

    /**
     * Shows the new-countdown guide dialog at most once per calendar day, using a counter key that
     * has the day's yyyy/MM/dd string appended.
     */
    private void showNewCountDownGuide() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String nowTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        // Worked example: first call today reads 0, num becomes 1, the dialog shows and 1 is
        // stored. A second call reads 1, num becomes 2, and the check fails.
        int num = SPStaticUtils.getInt("showNewCountDownGuide" + nowTime, 0);
        num++;
        // The counter is stored before the dialog is built, so a failed show still counts as
        // today's showing.
        if (num <= 1) {
            SPStaticUtils.put("showNewCountDownGuide" + nowTime, num);
            final Dialog dialog = new Dialog(this, R.style.custom_dialog_sdk);
            View selectView = LayoutInflater.from(this).inflate(R.layout.dialog_new_countdown_guide, null);
            dialog.setContentView(selectView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            ImageView iv_top_close = dialog.findViewById(R.id.iv_top_close);
            iv_top_close.setOnClickListener(v -> {
                dialog.dismiss();
                ApiUtils.report("NewCountDownGuideCloseBtn");
            });
            LinearLayout ll_bottom = dialog.findViewById(R.id.ll_bottom);
            ll_bottom.setOnClickListener(v -> {
                dialog.dismiss();
                ApiUtils.report("NewCountDownGuideBottomBtn");
                startActivity(new Intent(this, NewCountDownGuideActivity.class));
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);
            }
            // show() can throw if the window cannot be attached. The exception is caught and
            // logged, and the show event is reported only when showing succeeds.
            try {
                dialog.show();
                ApiUtils.report("NewCountDownGuideShow");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Asks for user info only when a login has been saved as successful, passing the stored token.
     */
    @Override
    public void initData() {
        if (SharedPUtils.getUserSuccess(this)) {
            getUserinfo(SharedPUtils.getUserLogin(this).getToken());
        }
    }

    /**
     * Sends a GET with the token as a query parameter. The reply is parsed as UserInfoBean JSON
     * and used to update the login and VIP flags in SharedPUtils.
     */
    public void getUserinfo(final String token){
        OkHttpUtils.get().url("https://user-service.example/user/GetUserInfo").addParams("token",token)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("mrs","============onError===========");

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("mrs","============onResponse==========="+response);

                // Empty replies, unparseable JSON, a missing detail or an empty token expiry leave
                // every stored flag unchanged.
                if (!TextUtils.isEmpty(response)) {
                    UserInfoBean bean = GsonUtils.fromJson(response, UserInfoBean.class);
                    if (bean != null && bean.getDetail() != null && !TextUtils.isEmpty(bean.getDetail().getTokenExpired())) {
                        //判断token是否过期
                        if (AppUtilsDevices.DateTimeSP(bean.getDetail().getTokenExpired())) {

                            // When DateTimeSP returns true for the token expiry, only the login
                            // flag is cleared; the VIP flags are not touched.
                            SharedPUtils.setUserSuccess(MainActivity.this,false);

                        } else {

                            //VIP
                            if (!TextUtils.isEmpty(bean.getDetail().getVIPExpired())) {
                                if (AppUtilsDevices.DateTimeSP(bean.getDetail().getVIPExpired())) {
                                    //到期了
                                    SharedPUtils.setIsVip(MainActivity.this,false);
                                    SharedPUtils.setIsVipLife(MainActivity.this,false);

                                } else {

                                    SharedPUtils.setVipExpire(MainActivity.this,bean.getDetail().getVIPExpired());
                                    SharedPUtils.setIsVip(MainActivity.this,true);
                                    if (AppUtilsDevices.DateTimeSPYear(bean.getDetail().getVIPExpired())) {
                                        SharedPUtils.setIsVipLife(MainActivity.this,true);
                                    }

                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true only while the current time is strictly between two fixed instants parsed from
     * the literal strings; nothing in this class calls it.
     */
    public static boolean isUpLoad() {
        long min = DateUtils.string2Long("2021/02/05 00:00", "yyyy/MM/dd hh:mm");
        long max = DateUtils.string2Long("2021/02/07 23:59", "yyyy/MM/dd hh:mm");
        long now = System.currentTimeMillis();
        return now > min && now < max;
    }

    /**
     * Both suggestion callbacks close whichever activity the suggestion module passes in, whether
     * the request succeeded or failed.
     */
    @Override
    public void doReqSuccessed(Activity activity) {
        activity.finish();
    }

    @Override
    public void doReqFailed(Activity activity) {
        activity.finish();
    }

    /**
     * Ads are enabled for every user whose stored VIP flag is false.
     */
    @Override
    public boolean isOpenAd() {
        return !SharedPUtils.getIsVip(this);
    }

    /**
     * Shows the mini-program guide at most once per calendar day, using a per-day key that
     * defaults to true and is set to false after showing.
     */
    private void showGuideMiniProgram(Activity context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String nowTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        if (SPStaticUtils.getBoolean("showGuideMiniProgramByDay" + nowTime, true)) {
            showGuideMiniProgramDialog(context);
            SPStaticUtils.put("showGuideMiniProgramByDay" + nowTime, false);

        }
    }
    /*显示小程序引导弹窗*/
    private void showGuideMiniProgramDialog(Context context) {
        // The show event is reported before the dialog is built, so it is counted even if show()
        // fails.
        ApiUtils.report("showGuideMiniProgram");
        final Dialog dialog = new Dialog(context, R.style.custom_dialog_sdk);
        View selectView = LayoutInflater.from(context).inflate(R.layout.dialog_guide_mini_program, null);
        dialog.setContentView(selectView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            ApiUtils.report("showGuideMiniProgram_close");
        });
        // The guide button closes the dialog and opens the mini program whose ID is
        // Contants.WX_MINIPROGRAM_ID, with an empty path.
        dialog.findViewById(R.id.bt_guide).setOnClickListener(v -> {
            dialog.dismiss();
            Utils.gotoMiniProgram(this, Contants.WX_MINIPROGRAM_ID, "");
            ApiUtils.report("showGuideMiniProgram_start");

        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> {
            dialog.dismiss();
            ApiUtils.report("showGuideMiniProgram_close_bottom");
        });
        dialog.show();
    }
    @Override
    protected void initListener() {

    }

    @Override
    public String getName() {
        return "main";
    }
}
