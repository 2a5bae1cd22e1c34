/*
 * Shows one countdown or count-up entry, a CompileData row read from the "Compile" table, and lets
 * the user delete, edit, restyle, save or share it. getContext loads compileData from the intent.
 * loadViewLayout, showDate and the once-a-second timer started in processLogic all read
 * compileData, so it must be loaded before they run. Background and text-colour choices come back
 * through onActivityResult, which writes them into compileData and updates the database row.
 * Saving and sharing render view_pic or showSpace to bitmaps for the gallery, QQ or WeChat, or
 * open the mini program page with a path built from the entry.
 */
package com.example.a14409.countdownday.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.view.ImageDialog;
import com.example.a14409.countdownday.ui.view.ShareMiniProgramDialgo;
import com.example.a14409.countdownday.utils.BitmapUtisl;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.Contants;
import com.example.a14409.countdownday.utils.DPUtil;
import com.example.a14409.countdownday.utils.DateUtils;
import com.example.a14409.countdownday.utils.NetUtils;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SaveShare;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.UtilHelper;
import com.example.a14409.countdownday.utils.Utils;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.snmi.lib.utils.ShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Also acts as the ImageDialog callback (album, camera or preset background) and as the
 * EasyPermissions callback for the camera and storage request made in initPermission.
 */
public class ShowActivity extends BaseActivity implements ImageDialog.ImageInterface, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.modification)
    ImageView modification;
    @BindView(R.id.bg_modification)
    ImageView bgModification;
    /**
     * Latest clock reading, replaced on every timer tick before the hours, minutes and seconds are
     * worked out from it.
     */
    private Calendar instance;
    @BindView(R.id.show_bg)
    ImageView showBg;
    @BindView(R.id.show_name)
    TextView showName;
    @BindView(R.id.show_time)
    TextView showTime;
    @BindView(R.id.show_day_state)
    TextView showDayState;
    @BindView(R.id.show_day)
    TextView showDay;
    @BindView(R.id.show_delete)
    LinearLayout showDelete;
    @BindView(R.id.show_switch)
    LinearLayout showSwitch;
    @BindView(R.id.show_back)
    ImageView showBack;
    @BindView(R.id.show_space)
    View showSpace;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.id_data_details_hou)
    TextView idDataDetailsHou;
    @BindView(R.id.id_data_details_min)
    TextView idDataDetailsMin;
    @BindView(R.id.id_data_details_sec)
    TextView idDataDetailsSec;
    @BindView(R.id.tv_mark)
    TextView tv_mark;
    @BindView(R.id.ll_hms)
    LinearLayout ll_hms;
    @BindView(R.id.ll_show_center)
    LinearLayout ll_show_center;
    @BindView(R.id.iv_mini)
    ImageView iv_mini;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_hou)
    TextView tv_hou;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.tv_sec)
    TextView tv_sec;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.show_save)
    View showSave;
    @BindView(R.id.show_share)
    LinearLayout showShare;
    @BindView(R.id.view_pic)
    LinearLayout view_pic;
    /**
     * The entry on screen. It is read by nearly every method, and after a background or colour
     * change it is the copy written back to the database and returned to the caller on back.
     */
    private CompileData compileData;

    /**
     * Created in processLogic and used by the delete dialog; onActivityResult makes its own local
     * SQLCreate instead.
     */
    private SQLCreate sqlCreate;
    private String compileId;
    /**
     * Intent extra; "倒计时" selects the countdown report names and CompileActivity for editing, and
     * any other value selects the count-up ones and NewCounterActivity.
     */
    private String type;

    /**
     * Request code shared by SkinSetActivity, ImageSelectActivity and SelectedActivity, so
     * onActivityResult handles all three results in one branch.
     */
    private int START_IMG_REQUESTCODE = 10;
    private boolean isChanged = false;
    /**
     * Created anew on each applyWritePermission call; onImage, onCamera and onSelected dismiss it
     * before acting.
     */
    private ImageDialog imageDialog;

    /**
     * Camera output file, set by useCamera and read again in the request-code-1 branch of
     * onActivityResult.
     */
    private File file;
    /**
     * WeChat API handle registered in onCreate and used by shareImgToWeixin; the static
     * shareWxImage builds its own.
     */
    private IWXAPI api;
    /**
     * List position from the intent, -1 when absent. A value of 0 makes onActivityResult copy this
     * entry's background into the shared "image" setting and post a theme change.
     */
    private int pos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle is registered with the app id before any send, because shareImgToWeixin
        // relies on it.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Contants.WECHAT_APP_ID);

        // Balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("type");
        pos = getIntent().getIntExtra("pos", -1);

        // Picks the page-view report name from the entry type; no report is sent when the extra is
        // missing or empty.
        if(!TextUtils.isEmpty(type)){
            if(type.equals("倒计时")) {
                NetUtils.report("倒计时详情页", NetUtils.REPORT_TYPE_SHOW);
            }else{
                NetUtils.report("正计时详情页", NetUtils.REPORT_TYPE_SHOW);
            }
        }

        Log.d("typeeeees",type);
        // When the flag is set, the share dialog opens as soon as the page is created, without a
        // tap on the share button.
        if (MyApplication.showOtherAD) {
            showShareDiolog();
        }
    }

    /**
     * Request code passed to EasyPermissions, which returns the outcome through
     * onPermissionsGranted or onPermissionsDenied.
     */
    private final int mRequestCode =100;//权限请求码
    /**
     * Both entries must be granted before the image dialog opens; onPermissionsGranted checks the
     * whole array again.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};//权限数组
    /**
     * Opens the background picker straight away if both permissions are held; otherwise asks for
     * them and leaves the rest to the EasyPermissions callbacks below.
     */
    private void initPermission(){
        if (EasyPermissions.hasPermissions(this, permissions)){
            applyWritePermission();
        }else {
            EasyPermissions.requestPermissions(this, "需要相机，和相册权限",mRequestCode,permissions);
        }
    }




    /**
     * Loads compileData and returns this activity. A serialized entry in the intent is used only
     * for its compileid, which is looked up again in the "Compile" table so the screen shows the
     * stored row. A non-empty "compileId" string extra is read afterwards and wins over it. That
     * string must parse as a long, or Long.parseLong throws NumberFormatException.
     */
    @Override
    protected Activity getContext() {
        Intent intent = getIntent();
        compileData = (CompileData) intent.getSerializableExtra("CompileData");
        if (compileData != null) {
            compileData = new SQLCreate(this, "Compile").queryData(compileData.compileid);
        }

        compileId = intent.getStringExtra("compileId");

        if (!TextUtils.isEmpty(compileId)) {
            compileData = new SQLCreate(this, "Compile").queryData(Long.parseLong(compileId));
        }
        return this;
    }

    @Override
    protected int getContentId() {
        // Any stored value other than "theme_type_old", including the default "theme_type_new",
        // selects the new layout.
        String themeType = SPStaticUtils.getString("theme_type","theme_type_new");
        return themeType.equals("theme_type_old") ? R.layout.activity_show_old:R.layout.activity_show;
    }

    @Override
    protected void loadViewLayout() {


        // An empty or null bgUrl falls back to the bundled home background.
        if (!TextUtils.isEmpty(compileData.bgUrl)) {
            Glide.with(this).load(compileData.bgUrl).into(showBg);
        } else {
            Glide.with(this).load(R.mipmap.home_bg).into(showBg);
        }
        showName.setText(compileData.headline);
        // dateType "0" shows the stored Gregorian date; any other value shows it converted to the
        // lunar calendar. Both forms are followed by the weekday.
        if (compileData.dateType.equals("0")) {
            showTime.setText(compileData.date + "    " + Utils.getDayOfWeek(compileData.date));
        } else {
            showTime.setText(ChineseCalendar.toLunar(compileData.date) + "    " + Utils.getDayOfWeek(compileData.date));
        }
        // Starts with the hours-minutes-seconds row visible, which also makes dateDiff show one
        // whole day fewer.
        showDate(true);
        // Color.parseColor throws IllegalArgumentException if bgcolor is not a colour string it
        // accepts.
        showDay.setTextColor(Color.parseColor(compileData.bgcolor));
        setTextColor();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Must exist before the delete dialog can be confirmed, since the dialog uses this field.
        sqlCreate = new SQLCreate(this, "Compile");
        mTimer = new Timer();
        // Ticks at once and then every 1000 ms on the Timer thread. Each tick posts its work to
        // the UI thread because it updates TextViews. onDestroy cancels the timer.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        instance = Calendar.getInstance();
                        // Skips the tick, leaving the last shown values, while there is no entry
                        // or date to compare with.
                        if (compileData == null || compileData.date == null) return;
                        // Seconds left until midnight.
                        int left = 24 * 3600 - (instance.get(Calendar.HOUR_OF_DAY) * 3600 + instance.get(Calendar.MINUTE) * 60 + instance.get(Calendar.SECOND));
                        // The same tests as showDate. Dates still ahead, and the "还有" case for
                        // dates that are not today, count down the rest of the day: at 10:15:20
                        // that shows 13, 44, 40. Other cases show the current clock time.
                        if (Utils.dateDiff(compileData.date,compileData.showType).equals("0")) {
                            Log.d("dataaaa past", String.format("%02d时%02d分%02d秒", instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE), instance.get(Calendar.SECOND)));
                            // Same condition as in showDate: dateDiffOut returns "0" and the
                            // stored date is not today's yyyy-MM-dd.
                            if (Utils.dateDiffOut(compileData.date,compileData.showType).equals("0") && !
                                    DateUtils.formatDate(mContext,System.currentTimeMillis(),"yyyy-MM-dd").equals(compileData.date)) {
                                sec = String.format("%02d", left % 60);
                                min = String.format("%02d", left / 60 % 60);
                                hous = String.format("%02d", left / 3600);
                            } else {
                                sec = String.format("%02d",instance.get(Calendar.SECOND));
                                min = String.format("%02d",  instance.get(Calendar.MINUTE));
                                hous = String.format("%02d",  instance.get(Calendar.HOUR_OF_DAY));
                            }
                        } else {
                            sec = String.format("%02d", left % 60);
                            min = String.format("%02d", left / 60 % 60);
                            hous = String.format("%02d", left / 3600);
                        }
                        // Only the hours, minutes and seconds TextViews change here; the day count
                        // is refreshed only through showDate.
                        idDataDetailsHou.setText(hous);
                        idDataDetailsMin.setText(min);
                        idDataDetailsSec.setText(sec);
                    }
                });
            }
        }, 0, 1 * 1000);

    }

    /**
     * Shared by the tick runnable, which fills sec, min and hous as zero-padded two-digit strings
     * before setting them.
     */
    private Timer mTimer;
    private String sec;
    private String min;
    private String hous;


    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {
        // Confirmation dialog that cannot be dismissed by back or an outside tap; only 确定 deletes,
        // and 取消 does nothing.
        showDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(ShowActivity.this).
                        setMessage("是否删除< " + compileData.headline + " >这个提醒?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes the row matched on the "compileid" column of
                                // compileData.
                                sqlCreate.delete("compileid", compileData);
                                SmToast.toast("删除成功");
                                MobclickAgent.onEvent(ShowActivity.this, "data_delete", compileData.toString());
                                UtilHelper.clearFirstData();

                                // RESULT_OK with no data intent, so the caller learns that
                                // something changed but gets no entry back.
                                ShowActivity.this.setResult(RESULT_OK);
                                finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setCancelable(false).create();
                alertDialog.show();
            }
        });

        // Toggles the hours-minutes-seconds row by calling showDate, which also recomputes the day
        // number. For a date ten days ahead, the visible row shows 9 days plus the time left
        // today, and the hidden row shows 10.
        showSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_hms.getVisibility() == View.GONE) {
                    showDate(true);
                } else {
                    showDate(false);
                }
            }
        });

        bgModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands SkinSetActivity the texts on screen right now, so the preview matches the
                // page. The result comes back under START_IMG_REQUESTCODE.
                Intent intent = new Intent(ShowActivity.this, SkinSetActivity.class);
                intent.putExtra("name", showName.getText().toString());
                intent.putExtra("distance", showDayState.getText().toString() + showDay.getText().toString() + "天");
                // Joins the three ticker fields, giving for example 13时44分40秒.
                intent.putExtra("distance2", idDataDetailsHou.getText().toString() + "时" + idDataDetailsMin.getText().toString() + "分" + idDataDetailsSec.getText().toString() + "秒");
                intent.putExtra("endtime", "目标日" + showTime.getText().toString());
                intent.putExtra("bg", compileData.bgUrl);
                intent.putExtra("textColor", compileData.textColor);
                intent.putExtra("pos", pos);
                startActivityForResult(intent, START_IMG_REQUESTCODE);

                ApiUtils.report("background_edit_show");

                if(!TextUtils.isEmpty(type)){
                    if(type.equals("倒计时")) {
                        NetUtils.report("倒计时更换背景", NetUtils.REPORT_TYPE_SHOW);
                    }else{
                        NetUtils.report("正计时更换背景", NetUtils.REPORT_TYPE_SHOW);
                    }
                }


            }
        });

        // Returns the current entry and the isChanged flag to the caller, then posts the
        // "showGuideMiniProgram" event.
        showBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("CompileData", compileData);
                intent.putExtra("isChanged", isChanged);
                ShowActivity.this.setResult(RESULT_OK, intent);
                ShowActivity.this.finish();
                MobclickAgent.onEvent(MyApplication.getAppContext(),"data_back_B");
                EventBus.getDefault().post(new EventMessage("showGuideMiniProgram"));
            }
        });

        modification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Countdowns open CompileActivity without a result. Count-ups open
                // NewCounterActivity under REQUEST_CODE_CHANGE, and onActivityResult closes this
                // page when that returns RESULT_OK.
                if (type.equals("倒计时")) {
                    Intent intent = new Intent(ShowActivity.this, CompileActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("CompileData", compileData);
                    intent.putExtra("name", showName.getText().toString());
                    intent.putExtra("distance", showDayState.getText().toString() + showDay.getText().toString() + "天");
                    intent.putExtra("distance2", idDataDetailsHou.getText().toString() + "时" + idDataDetailsMin.getText().toString() + "分" + idDataDetailsSec.getText().toString() + "秒");
                    intent.putExtra("endtime", "目标日" + showTime.getText().toString());
                    intent.putExtra("pos", pos);
                    startActivity(intent);
                    MobclickAgent.onEvent(MyApplication.getAppContext(),"data_edit");
                } else {
                    Intent intent = new Intent(ShowActivity.this, NewCounterActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("CompileData", compileData);
                    startActivityForResult(intent,REQUEST_CODE_CHANGE);
                    MobclickAgent.onEvent(MyApplication.getAppContext(),"data_edit");
                }

            }
        });

        showSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks for the STORAGE permission group first; the file work runs only in
                // onGranted.
                PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        showLoadingDialog("保存中");
                        // Renders and writes the images off the UI thread while the loading dialog
                        // is shown.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    // Snapshot of view_pic with a corner radius of 0.
                                    Bitmap permissionBitmap = view2Bitmap(view_pic, 0);

                                    String dir = null;
                                    // Below Android Q the PNG goes to the external storage root;
                                    // from Q on it goes to the first app-specific external files
                                    // directory.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        dir = Environment.getExternalStorageDirectory().getAbsolutePath();
                                    } else {
                                        dir = ContextCompat.getExternalFilesDirs(ShowActivity.this, null)[0].getAbsolutePath();
                                    }
                                    Log.i("snmitest","save path=="+dir);
                                    String perTemp = "temp_share" + System.currentTimeMillis();
                                    // The timestamp in the name keeps repeated saves from
                                    // colliding.
                                    ImageUtils.save(permissionBitmap, new File(dir, perTemp + ".png"), Bitmap.CompressFormat.PNG, true);

                                    // Writes a second image, showSpace drawn on a white padded
                                    // canvas, to the gallery.
                                    saveShowData();
                                    SmToast.toast("已保存到相册");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    SmToast.toast("保存失败");
                                }
                                // Reached on success and on failure, so the loading dialog is
                                // always dismissed, on the UI thread because it touches views.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoadingDialog();
                                    }
                                });
                            }
                        }).start();
                    }

                    @Override
                    public void onDenied() {
                        SmToast.toast("无权限不能保存");
                    }
                }).request();

                ApiUtils.report("btn_save_click");

            }
        });
        // Reports the share event and opens the same dialog that onCreate may already show.
        showShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.report(Contants.report_event_button_share_sucess);
                showShareDiolog();

                NetUtils.report("倒计时分享页", NetUtils.REPORT_TYPE_SHOW);
            }
        });
    }

    /**
     * Captures the view as a bitmap and passes it to the library's corner-rounding helper with
     * roundPix as the radius; every call here passes 0.
     */
    public static Bitmap view2Bitmap(LinearLayout view, int roundPix) {
        Bitmap screenShot = ImageUtils.view2Bitmap(view);
        return com.snmi.lib.utils.ImageUtils.bitmapRadius(screenShot, roundPix, 0, true);
    }

    /**
     * Builds the mini program path from the title, the date as epoch milliseconds and the remark,
     * then shows the share dialog. The path stays empty when compileData is null.
     */
    private void showShareDiolog() {

        String path = "";
        if (compileData != null) {
            path = "/pages/index/appshare?name=" + compileData.headline + "&&date=" + DateUtils.string2Long(compileData.date, "yyyy-MM-dd")+"&&remark="+compileData.remark;
        }
        Log.i("snmitest","path------"+path+
                DateUtils.l2s(DateUtils.string2Long(compileData.date, "yyyy-MM-dd"),"yyyy-MM-dd"));
        // Copied to a final local so the anonymous click handler can capture it.
        final String finalPath = path;
        ShareMiniProgramDialgo shareDialgo = new ShareMiniProgramDialgo(this, new ShareMiniProgramDialgo.OnClick() {
            @Override
            public void onClick(View v) {
                // With both storage permissions granted the chosen button is handled at once.
                // Otherwise the STORAGE group is requested and the same switch runs in onGranted.
                if(PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    try {
                        switch (v.getId()) {
                            case R.id.friends:
                                // Cleared before handing off to WeChat; onResume sets it back to
                                // true when this page returns.
                                SplashActivityLifecycleCallBack.showAd = false;
                                Utils.shareWebPage(ShowActivity.this, "https://countdown.share.example/",1,compileData.headline);
                                ApiUtils.report("share_friends");
                                break;
                            case R.id.qq:
                                // QQ gets a file: view_pic is saved as a timestamped PNG in the
                                // cache directory, the bitmap is recycled once written, and the
                                // file is passed as a URI string.
                                Bitmap qBitmap = view2Bitmap(view_pic, 0);
                                final File file = new File(ShowActivity.this.getCacheDir(), "temp_share" + System.currentTimeMillis() + ".png");
                                ImageUtils.save(qBitmap, file, Bitmap.CompressFormat.PNG, true);
                                qBitmap.recycle();
                                ShareUtils.shareImageToQQ(ShowActivity.this, UriUtils.file2Uri(file).toString());
                                ApiUtils.report("share_qq");
                                break;
                            case R.id.weixin:
                                SplashActivityLifecycleCallBack.showAd = false;
                                // WeChat gets a mini program card whose picture is a fresh
                                // snapshot of view_pic.
                                Utils.shareMiniProgram(ShowActivity.this, Contants.WX_MINIPROGRAM_ID, finalPath,0, compileData.headline, "" , view2Bitmap(view_pic, 0));
                                ApiUtils.report("share_weixin");
                                break;
                            case R.id.miniprogram:
                                SplashActivityLifecycleCallBack.showAd = false;
                                Utils.gotoMiniProgram(ShowActivity.this,Contants.WX_MINIPROGRAM_ID, finalPath);
                                ApiUtils.report("share_miniprogram");
                                break;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    // Runs the same button switch as above once the group is granted; on denial
                    // only a toast is shown.
                    PermissionUtils.permission("STORAGE").callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            try{
                                switch (v.getId()) {
                                    case R.id.friends:
                                        SplashActivityLifecycleCallBack.showAd = false;
                                        Utils.shareWebPage(ShowActivity.this, "https://countdown.share.example/",1,compileData.headline);
                                        ApiUtils.report("share_friends");
                                        break;
                                    case R.id.qq:
                                        Bitmap qBitmap = view2Bitmap(view_pic, 0);
                                        final File file = new File(ShowActivity.this.getCacheDir(), "temp_share" + System.currentTimeMillis() + ".png");
                                        ImageUtils.save(qBitmap, file, Bitmap.CompressFormat.PNG, true);
                                        qBitmap.recycle();
                                        ShareUtils.shareImageToQQ(ShowActivity.this, UriUtils.file2Uri(file).toString());
                                        ApiUtils.report("share_qq");
                                        break;
                                    case R.id.weixin:
                                        SplashActivityLifecycleCallBack.showAd = false;
                                        Utils.shareMiniProgram(ShowActivity.this, Contants.WX_MINIPROGRAM_ID, finalPath,0, compileData.headline, "" , view2Bitmap(view_pic, 0));
                                        ApiUtils.report("share_weixin");
                                        break;
                                    case R.id.miniprogram:
                                        SplashActivityLifecycleCallBack.showAd = false;
                                        Utils.gotoMiniProgram(ShowActivity.this,Contants.WX_MINIPROGRAM_ID, finalPath);
                                        ApiUtils.report("share_miniprogram");
                                        break;
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong("请打开存储权限~");
                        }
                    }).request();
                }
            }
        });
        shareDialgo.show();
    }

    /**
     * Sets the row's visibility first, because dateDiff reads it to decide whether to subtract a
     * day.
     */
    private void showDate(boolean sHour) {

        if (sHour) {
            ll_hms.setVisibility(View.VISIBLE);
        } else {
            ll_hms.setVisibility(View.GONE);
        }
        // When Utils.dateDiff returns "0", the state and the number come from dateDiffOut.
        // Otherwise the date is still ahead and the local dateDiff supplies the count.
        if (Utils.dateDiff(compileData.date,compileData.showType).equals("0")) {
            // Here dateDiffOut is "0" and the date is not today, so the page still reads 还有.
            // ALL_MINS and an empty showType show that "0", ONLY_DAY and YEAR_AND_DAY show "1",
            // and any other showType leaves showDay as it was.
            if (Utils.dateDiffOut(compileData.date,compileData.showType).equals("0") && !DateUtils.formatDate(mContext,System.currentTimeMillis(),"yyyy-MM-dd").equals(compileData.date)) {
                showDayState.setText("还有");
                String showType = compileData.showType;
                if(!TextUtils.isEmpty(showType)){
                    if(showType.equals(CountType.ALL_MINS.name())){
                        showDay.setText(Utils.dateDiffOut(compileData.date,compileData.showType));
                    }else if(showType.equals(CountType.ONLY_DAY.name())){
                        showDay.setText("1");
                    }else if(showType.equals(CountType.YEAR_AND_DAY.name())){
                        showDay.setText("1");
                    }
                }else{
                    showDay.setText(Utils.dateDiffOut(compileData.date,compileData.showType));
                }

            } else {
                // The date has been reached or passed, so the elapsed count from dateDiffOut is
                // shown with 已经.
                showDayState.setText("已经");
                showDay.setText(Utils.dateDiffOut(compileData.date,compileData.showType));
            }
        } else {
            showDayState.setText("还有");
            showDay.setText(dateDiff(compileData.date));
        }
        // An empty or null remark shows 无备注 instead.
        tv_mark.setText("备注：" + (TextUtils.isEmpty(compileData.remark) ? "无备注" : compileData.remark));
    }


    /**
     * Returns the whole days from today to date as a string: "0" when date is today or past, and
     * null when either string fails to parse as yyyy-MM-dd.
     */
    private String dateDiff(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = sdf.format(new Date(System.currentTimeMillis()));
        try {
            Date d1 = sdf.parse(date);
            Date d2 = sdf.parse(nowDate);
            long diff = d1.getTime() - d2.getTime();
            // Both values are midnights, so diff is a whole number of days, give or take the hour
            // of a daylight-saving change, which the rounding absorbs. Ten days ahead gives
            // diff = 864000000 and days = 10.
            long days = Math.round(diff / (1000 * 60 * 60 * 24d));
            // With both values at midnight these parts are zero, or close to zero across a
            // daylight-saving change.
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long se = (diff % (24 * 3600 * 1000)) % (3600 * 1000) % (60 * 1000) / 1000;
            // Every branch yields days when days is at least 1. Otherwise it yields days or 0,
            // both at most 0, so the next check returns "0" for today and past dates.
            Integer s = Integer.valueOf((days >= 1) ? days + "" : (hours >= 1) ? days + "" : (se >= 1) ? days + "" : 0 + "");

            if (s <= 0) {
                return "0";
            }

            // While the hours-minutes-seconds row counts down the rest of today, one whole day
            // fewer is shown.
            if (ll_hms.getVisibility() == View.VISIBLE) {
                if (s - 1 > 365) {
                    String showType = compileData.showType;
                    if(!TextUtils.isEmpty(showType)){
                        if(showType.equals(CountType.YEAR_AND_DAY.name())){
                            // Years of 365 days followed by the leftover days. With 800 days and
                            // the row visible, 799 gives 2年69; with the row hidden, 800 gives
                            // 2年70.
                            return (s - 1) / 365 + "年" + (s - 1) % 365;
                        }else{
                            return (s - 1) + "";
                        }
                    }else{
                        return (s - 1) + "";
                    }

                } else {
                    return (s - 1) + "";
                }
            } else {
                // Same year split without the one-day offset, used when the row is hidden.
                if (s > 365) {
                    String showType = compileData.showType;
                    if(!TextUtils.isEmpty(showType)){
                        if(showType.equals(CountType.YEAR_AND_DAY.name())){
                            return s / 365 + "年" + s % 365;
                        }else{
                            return s + "";
                        }
                    }else{
                        return s + "";
                    }
                } else {
                    return s + "";
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Callers pass this straight to setText, which then shows empty text.
            return null;
        }

    }

    /**
     * Adds the image at imagePath to the system gallery, titled with the current milliseconds.
     * Returns the gallery URL string, or "" when the file is not found.
     */
    private static String insertImageToSystem(Context context, String imagePath) {
        String url = "";
        try {
            // 把文件插入到系统图库
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, System.currentTimeMillis() + "", "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * Draws showSpace onto a white bitmap padded by 20dp on each side and saves it to the gallery.
     * showSpace must already be laid out: a zero width or height makes createBitmap throw.
     */
    private String saveShowData() {

        // For example, at three pixels per dp this is 60px, so a 1080×600 view gives a 1200×720
        // bitmap.
        int padding = DPUtil.dip2px(this, 20);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.qrcode_download);
        int w = showSpace.getWidth();
        int h = showSpace.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w + 2 * padding, h + 2 * padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        // Shifts the origin so the view is drawn inside the white border.
        canvas.translate(padding, padding);
        showSpace.draw(canvas);
        canvas.save();

        // From Q on, the Q-specific helper saves the image and an empty string is returned.
        // Earlier versions return the saved path and ask the media scanner to index it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BitmapUtisl.saveImageToGallery2(this, bmp);
            return "";
        } else {
            String dir = BitmapUtisl.saveImageToGallery(this, bmp);
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(dir)));
            return dir;
        }
    }

    /**
     * Same padded capture as saveShowData, but of ll_show_center, which gets a temporary
     * background for the picture. The result always goes through the pre-Q gallery helper followed
     * by a scan broadcast.
     */
    private String saveShowDataForTime() {

        ll_show_center.setBackgroundResource(R.drawable.show_title_bg);

        int padding = DPUtil.dip2px(this, 20);
        int w = ll_show_center.getWidth();
        int h = ll_show_center.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w + 2 * padding, h + 2 * padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        canvas.translate(padding, padding);
        ll_show_center.draw(canvas);
        canvas.save();

        String dir = BitmapUtisl.saveImageToGallery(this, bmp);

        // Removes the temporary background; the view is left with none rather than whatever it had
        // before.
        ll_show_center.setBackground(null);
        ShowActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(dir)));
        return dir;
    }

    /**
     * Sends bmp to WeChat as an image message in the given scene, after reducing it by sample size
     * to fit within 2000×2000.
     */
    public static void shareWxImage(Bitmap bmp, int scene) {
        Bitmap compressBitmap = ImageUtils.compressBySampleSize(bmp, 2000, 2000);
        WXImageObject wxImageObject = new WXImageObject(compressBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        // The app id is read from the "wxAppid" meta-data entry, not from the onCreate handle.
        String wechatAppId = MetaDataUtils.getMetaDataInApp("wxAppid");
        IWXAPI api = WXAPIFactory.createWXAPI(com.blankj.utilcode.util.Utils.getApp(), wechatAppId, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each request's transaction id distinct.
        req.transaction = "sm_i_" + System.currentTimeMillis();
        req.scene = scene;
        req.message = msg;
        api.sendReq(req);
        // The request is sent first; the not-installed toast is only shown afterwards.
        if (!api.isWXAppInstalled()) ToastUtils.showShort("未安装微信");
    }

    /**
     * Same value, 100, as mRequestCode, but that one is used only for permission requests.
     */
    private static final int REQUEST_CODE_CHANGE = 100;
    /**
     * Opens a system chooser to share the image at imgPath. Returns false for a null path or
     * activity, for a missing file, or when startActivity throws; otherwise true.
     */
    public boolean shareImg(Activity activity, String imgPath, String packageName, String cls) {
        if (imgPath == null || activity == null) {
            return false;
        }

        Intent intent = new Intent();
        Uri u = null;
        File file = new File(imgPath);
        if (!file.exists()) {
            return false;
        }
        // From N on a file URI cannot be handed to another app, so a content URI from UriUtils is
        // used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            u = UriUtils.file2Uri(file);
        } else {
            u = Uri.fromFile(file);
        }
        // Weibo is targeted by package only; any other package with a class name gets an explicit
        // component.
        if (packageName != null && cls != null) {
            if (packageName.equals("com.sina.weibo")) { //新浪微博
                intent.setPackage(packageName);
            } else {
                intent.setComponent(new ComponentName(packageName, cls));
            }
        }
        intent.setAction(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, u);
        //给应用传递一个Uri路径
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Any non-null package is also set as the target package, so the chooser offers only that
        // app.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        Intent chooser = Intent.createChooser(intent, "Share To");
        try {
            activity.startActivity(chooser);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", "sysShareImg Exception:" + e.getMessage());
        }
        return false;
    }


    /**
     * Starts the camera and tells it to write the picture to a timestamped JPEG under "test" on
     * external storage. The result returns with request code 1.
     */
    private void useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/" + System.currentTimeMillis() + ".jpg");
        //创建父类文件夹
        File fileParent = file.getParentFile();
        // The "test" directory may not exist yet, and the camera cannot write into a missing
        // folder.
        fileParent.mkdirs();

        Uri photoURI = UriUtils.file2Uri(file);
        // Lets the camera app open the content URI that it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        ShowActivity.this.startActivityForResult(intent, 1);
    }

    /**
     * Shows the background picker. Its three choices come back as onImage, onCamera and
     * onSelected, which all dismiss this dialog.
     */
    public void applyWritePermission() {
        EventBus.getDefault().post(new EventMessage("isOpenCamera"));
        SplashActivityLifecycleCallBack.apuseLoop();
        imageDialog = new ImageDialog(this, R.style.image_dialog);

        imageDialog.setImageInterface(this);
        imageDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shared by both background branches; it sets the loaded drawable on showBg once Glide
        // finishes.
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                showBg.setImageDrawable(resource);
            }
        };
        if (data != null) {
            // Background picks from SkinSetActivity, the album and the presets only count when
            // they return ConstantCode.IMAGE_RESULE_CODE with data. Then the new background, and
            // any text colour, are saved to the database.
            if (requestCode == START_IMG_REQUESTCODE && resultCode == ConstantCode.IMAGE_RESULE_CODE) {
                String mBg = data.getStringExtra(ConstantCode.IMAGE_RESULE_STRING);
                if (!TextUtils.isEmpty(mBg)) {
                    // Asset paths and file paths need different corner-rounding helpers, both with
                    // radius 2.
                    if (com.example.a14409.countdownday.utils.ImageUtils.isAsset(mBg)) {
                        Glide.with(this).load(mBg).into(target);
                        com.example.a14409.countdownday.utils.ImageUtils.setImageRoundCorner(MyApplication.getAppContext(), mBg, showBg, 2);
                    } else {
                        Glide.with(this).load(mBg).into(target);
                        com.example.a14409.countdownday.utils.ImageUtils.setImageRoundCornerByFilePath(MyApplication.getAppContext(), mBg, showBg, 2);
                    }
                    // Kept in compileData so that the database update below and the back result
                    // both carry it.
                    compileData.bgUrl = mBg;
                }
                String textColorResule = data.getStringExtra(ConstantCode.TEXT_COLOR_RESULE_STRING);
                if (!TextUtils.isEmpty(textColorResule)) {
                    compileData.textColor = textColorResule;
                }
                SQLCreate sqlCreate = new SQLCreate(this, "Compile");
                sqlCreate.updateCompileData(compileData);
                SmToast.toast("背景更换成功");
            }
        }

        // Request code 1 is the camera.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Uses the path chosen in useCamera, since the camera result may come with no data
                // intent.
                if (!TextUtils.isEmpty(file.getAbsolutePath())) {
                    Glide.with(this).load(file.getAbsolutePath()).into(target);
                    compileData.bgUrl = file.getAbsolutePath();
                }
                // the camera may return no data when the picture is written to EXTRA_OUTPUT
                if (data != null) {
                    String textColorResule = data.getStringExtra(ConstantCode.TEXT_COLOR_RESULE_STRING);
                    if (!TextUtils.isEmpty(textColorResule)) {
                        compileData.textColor = textColorResule;
                    }
                }
                SQLCreate sqlCreate = new SQLCreate(this, "Compile");
                sqlCreate.updateCompileData(compileData);
                SmToast.toast("背景更换成功");
            }
        }
        // Applies the colours again whenever a result carries a non-empty text colour.
        if(data != null){
            if (!TextUtils.isEmpty(data.getStringExtra(ConstantCode.TEXT_COLOR_RESULE_STRING))) {
                setTextColor();
            }
        }


        // Runs after every result, including unrelated ones, while this entry sits at position 0.
        if (pos == 0) {
            SaveShare.saveValue(this, "image", compileData.bgUrl);
            ViewUtils.upBg();
            LocalEvent.theme.post("change");
        }


        // NewCounterActivity reported a change, so this page closes and the caller reloads from
        // its own data.
        if(requestCode == REQUEST_CODE_CHANGE && resultCode == RESULT_OK){
            finish();
        }
    }

    /**
     * The text colour is stored as a decimal integer string and parsed on each use; a non-numeric
     * value throws NumberFormatException. It colours 12 text views and the 3 divider views, and
     * nothing changes when it is empty.
     */
    private void setTextColor() {
        if (compileData != null && !TextUtils.isEmpty(compileData.textColor)) {

            com.example.a14409.countdownday.utils.ImageUtils.setTextColor(this, Integer.parseInt(compileData.textColor), showName);
            com.example.a14409.countdownday.utils.ImageUtils.setTextColor(this, Integer.parseInt(compileData.textColor), showDayState);
            com.example.a14409.countdownday.utils.ImageUtils.setTextColor(this, Integer.parseInt(compileData.textColor), idDataDetailsHou);
            com.example.a14409.countdownday.utils.ImageUtils.setTextColor(this, Integer.parseInt(compileData.textColor), idDataDetailsMin);
            com.example.a14409.countdownday.utils.ImageUtils.setTextColor(this, Integer.parseInt(compileData.textColor), idDataDetailsSec);
            com.example.a14409.countdownday.utils.ImageUtils.setTextColor(this, Integer.parseInt(compileData.textColor), showTime);
            com.example.a14409.countdownday.utils.ImageUtils.setTextColor(this, Integer.parseInt(compileData.textColor), showDay);
            com.example.a14409.countdownday.utils.ImageUtils.setTextColor(this, Integer.parseInt(compileData.textColor), tv_day);
            com.example.a14409.countdownday.utils.ImageUtils.setTextColor(this, Integer.parseInt(compileData.textColor), tv_hou);
            com.example.a14409.countdownday.utils.ImageUtils.setTextColor(this, Integer.parseInt(compileData.textColor), tv_min);
            com.example.a14409.countdownday.utils.ImageUtils.setTextColor(this, Integer.parseInt(compileData.textColor), tv_sec);
            com.example.a14409.countdownday.utils.ImageUtils.setTextColor(this, Integer.parseInt(compileData.textColor), tv_mark);


            com.example.a14409.countdownday.utils.ImageUtils.setViewColor(this, Integer.parseInt(compileData.textColor), view1);
            com.example.a14409.countdownday.utils.ImageUtils.setViewColor(this, Integer.parseInt(compileData.textColor), view2);
            com.example.a14409.countdownday.utils.ImageUtils.setViewColor(this, Integer.parseInt(compileData.textColor), view3);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page closes on every resume while the global flag is set.
        if (Constents.ISRESU){
            ShowActivity.this.finish();
        }
        if(!MyApplication.showOtherAD){
            // The share button is hidden whenever the flag is off; nothing here makes it visible
            // again.
            showShare.setVisibility(View.GONE);
        }
        // Restores the flag that the share buttons clear before leaving for another app.
        SplashActivityLifecycleCallBack.showAd = true;
    }

    /**
     * Album choice: ImageSelectActivity returns under START_IMG_REQUESTCODE, so its result goes
     * through the same branch as SkinSetActivity.
     */
    @Override
    public void onImage() {
        imageDialog.dismiss();
        startActivityForResult(new Intent(this, ImageSelectActivity.class), START_IMG_REQUESTCODE);
        MobclickAgent.onEvent(MyApplication.getAppContext(), "bg_album");

    }

    /**
     * Camera choice; the result arrives in onActivityResult with request code 1.
     */
    @Override
    public void onCamera() {
        imageDialog.dismiss();
        useCamera();
        MobclickAgent.onEvent(MyApplication.getAppContext(), "bg_camera");
    }

    /**
     * Preset choice: SelectedActivity also returns under START_IMG_REQUESTCODE.
     */
    @Override
    public void onSelected() {
        imageDialog.dismiss();
        startActivityForResult(new Intent(this, SelectedActivity.class), START_IMG_REQUESTCODE);
       MobclickAgent.onEvent(MyApplication.getAppContext(), "bg_optional");
    }

    /**
     * Passes the system result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // This can fire when only part of the request was granted, so both permissions are checked
        // again before the picker opens.
        if(EasyPermissions.hasPermissions(this,permissions)){
            applyWritePermission();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only permanently denied permissions lead to the settings dialog; an ordinary denial does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog
                    .Builder(this)
                    .setThemeResId(R.style.Theme_AppCompat_Dialog)
                    .setTitle("去设置打开权限")
                    .build()
                    .show();
        }
    }

    /**
     * Shares the image file at imgPath to WeChat: sence 1 sends to a chat and any other value to
     * Moments. A missing file shows a toast, and nothing is sent when WeChat is not installed.
     */
    public void shareImgToWeixin(String  imgPath,int sence) {
        System.out.println("----------shareToWeixin--path:"+imgPath);
        boolean exists = new File(imgPath).exists();
        if (!exists) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        if (api.isWXAppInstalled()) {
            Bitmap bmp = BitmapFactory.decodeFile(imgPath);
            WXImageObject imgObj = new WXImageObject(bmp);
            int num = bmp.getByteCount();
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            // The thumbnail is scaled to 100px wide, keeping the aspect ratio; a 1000×2000 image
            // gives a 100×200 thumbnail.
            float sc = 100.0f/w;
            int thumbw = (int) (w*sc);
            int thumbh = (int) (h*sc);
            System.out.println("----------thumbBmp w:"+thumbw+"h:"+thumbh);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp,thumbw,thumbh,true);
            int num2 = thumbBmp.getByteCount();
            System.out.println("----------thumbBmp num1:"+num+"------num:"+num2);
            // The full bitmap is recycled once the thumbnail has been made from it.
            bmp.recycle();
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            // bmpToByteArray recycles thumbBmp after compressing it.
            msg.thumbData = bmpToByteArray(thumbBmp,true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.scene = (sence==1)?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
            req.transaction = buildTransaction("img");
            req.message = msg;
            api.sendReq(req);
        }
    }

    /**
     * Returns bmp encoded as PNG bytes. When needRecycle is true the bitmap is recycled, so the
     * caller must not use it afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG,100,output);

        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the bytes were already copied out
            // above.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Makes a transaction id from the type followed by the current milliseconds, for example "img"
     * and then the millisecond count. A null type gives the milliseconds alone.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks, whose runnables would otherwise keep writing to this activity's views
        // after it is destroyed.
        mTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes the event string to the log under the "eventbus" tag.
     */
    @Subscribe
    public void onEvent(String event) {
        Log.d("eventbus", event);
    }


    /**
     * Receives EventMessage posts on the main thread and ignores them. greenrobot's register call
     * in onCreate needs at least one such annotated method on the class or its superclasses.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
    }
}
