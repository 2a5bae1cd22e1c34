/*
 * Collects static helpers used across the app. These cover permission and settings checks through
 * PackageManager, AppOps and secure settings; bitmap transforms; intents that share or open files
 * through a FileProvider; launching a uni mini-app that answers host-info requests; routing to a
 * login screen; and SharedPreferences-backed state. State shared between calls lives in static
 * fields. startLockService stores lockServiceIntent, which stopLockService later uses.
 * goToLoginActivity sets openLoginActivity and may blank the Contants login ids. isInTime keeps a
 * first-seen timestamp per version code.
 */
package com.example.a14409.countdownday.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.TryMiniProgramActivity;
import com.example.a14409.countdownday.ui.service.LockService;
import com.example.a14409.countdownday.widght.UpdateWidgetService;
import com.snmi.baselibrary.utils.AppUtils;
import com.snmi.login.ui.UVerifyPhoneActivity;
import com.snmi.login.ui.UserLoginActivity;
import com.snmi.login.ui.bean.UserBean;
import com.snmi.login.ui.utils.AppUtilsDevices;
import com.snmi.login.ui.utils.SharedPUtils;
import com.umeng.analytics.AnalyticsConfig;

import io.dcloud.feature.sdk.DCUniMPJSCallback;
import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UtilHelper {

    /**
     * Secure-setting key whose value lists the enabled notification listeners as colon-separated
     * flattened component names.
     */
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    /**
     * Set by startLockService and consumed by stopLockService, so a stop before any start passes
     * null.
     */
    public static Intent lockServiceIntent;
    public static String ID_DAILY = "__UNI__254738A";
    /**
     * Set to true by goToLoginActivity just before a login screen opens; nothing in this class
     * resets it.
     */
    public static boolean openLoginActivity = false;  //标识是否已打开登录页

    public static boolean goRecord = false;

    // 判断是否已授予使用情况访问权限
    public static boolean isStatAccessPermissionSet(Context context) {
        // Before KitKat the check is skipped and access is reported as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        applicationInfo.uid, applicationInfo.packageName);

                mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        applicationInfo.uid, applicationInfo.packageName);
                // Only MODE_ALLOWED counts: MODE_DEFAULT, MODE_IGNORED and errors such as an
                // unknown package all end as false.
                return (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            return true;
        }
    }

    // 判断手机是否有使用情况访问权限的设置页
    public static boolean hasUsageAccessOption(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            // True when at least one activity answers the usage-access settings intent; before
            // Lollipop the result is false.
            return list.size() > 0;
        }
        return false;
    }


    // 通知监听
    public static boolean isNotificationSettingOn(Context mContext) {
        String pkgName = mContext.getPackageName();
        final String flat = Settings.Secure.getString(mContext.getContentResolver(),
                ENABLED_NOTIFICATION_LISTENERS);
        // A null or empty setting means no listeners are enabled, so the result is false.
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // For example, "com.a/.Svc:com.b/com.b.L" splits into two components. Entries that
                // fail to parse give null and are skipped, and a match on this app's package alone
                // is enough.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Drawable转Bitmap
     *
     * @param drawable 资源
     * @return Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable, RelativeLayout mUnLockLayout) {
        // Renders the drawable into a 20×20 bitmap and fills each pixel whose alpha is below 200
        // with the next pixel at or above that alpha, in row-major order. It then stretches the
        // 20×20 result to the layout's current size. For example, if pixels 41 and 42 are faint
        // and pixel 43 (x 3, y 2) is opaque, all three get pixel 43's colour. Faint pixels after
        // the last opaque one stay 0, which is fully transparent.
        int width = 20;// 设置小图的成像维度
        int height = 20;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        // 400 = width × height, and the index of (x, y) is y × 20 + x.
        int[] pixels = new int[400];


        //透明点的颜色重绘处理
        int alpha = 200;
        List<Integer> pendingTransparent = new ArrayList();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int localColor = bitmap.getPixel(x, y);
                if (Color.alpha(localColor) < alpha) {

                    pendingTransparent.add((y * width) + x);

                } else {

                    if (pendingTransparent.size() > 0) {


                        for (Integer index : pendingTransparent) {
                            pixels[index] = localColor;
                        }
                        pendingTransparent.clear();


                    }
                    pixels[(y * width) + x] = localColor;
                }
            }
        }


        // The layout must already be measured, since Bitmap.createBitmap rejects a width or height
        // of 0.
        Bitmap photoLogoBmp = Bitmap.createBitmap(mUnLockLayout.getWidth(), mUnLockLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(photoLogoBmp);
        RectF rectF = new RectF(0, 0, mUnLockLayout.getWidth(), mUnLockLayout.getHeight());
        iconCanvas.drawBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888), null, rectF, null);

        return photoLogoBmp;
    }

    /**
     * Crops to a circle inside a width × width square, so a taller bitmap loses its bottom part.
     * For example, width 101 gives a centre and radius of 50 through integer division.
     */
    public static Bitmap circleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        Bitmap newBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawCircle(width / 2, width / 2, width / 2, paint);
        // SRC_IN keeps the bitmap only where the circle was already drawn and leaves the rest
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return newBitmap;
    }

    //Bitmap 缩放
    public static Bitmap zoom(Bitmap bitmap, float W, float H) {
        Matrix m = new Matrix();
        // Scale factors are target over source: 200×100 to 100×100 gives 0.5 and 1.0. The last
        // argument enables filtering.
        m.postScale(W / bitmap.getWidth(), H / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), m, true);
    }


    public static void share(Context mContext, String filePath) {

        //分享出去
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, "com.example.a14409.countdownday.fileProvider", new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Any MIME type is advertised, and the chooser lets the user pick the receiving app each
        // time.
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        mContext.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * 音频的播放
     */
    public static void playAudio(Context mContext, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        Uri photoURI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException when the path lies outside the roots
            // configured for this authority's provider.
            photoURI = FileProvider.getUriForFile(mContext, "com.smsf.recordtrancharacter.fileProvider", file);
        } else {
            photoURI = Uri.fromFile(file);
        }
        // The two flags are distinct bits, so adding them equals OR-ing them; the viewer starts in
        // a new, cleared task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK+Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the receiving viewer read access to the content URI, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(photoURI, "audio/*");
        mContext.startActivity(intent);
    }

    /**
     * 视频的播放
     */
    public static void playVideo(Context context, String path) {
        // Same flow as playAudio with a video MIME type, but any failure, such as no app to handle
        // the intent, is caught and printed instead of thrown.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File video = new File(path);
            Uri videoURI;//高版本URI变为了FileProvider.getUriForFile()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                videoURI = FileProvider.getUriForFile(context,
                        "com.smsf.recordtrancharacter.fileProvider", video);
            } else {
                videoURI = Uri.fromFile(video);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK+Intent.FLAG_ACTIVITY_NEW_TASK);//必须
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予URI权限
            intent.setDataAndType(videoURI, "video/*");
            context.startActivity(intent);//启动产看
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断是否存在可启动的intent
    public static boolean isValidIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 counts every matching activity, not only those with the default category.
        List activities = packageManager.queryIntentActivities(intent, 0);
        return !activities.isEmpty();
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName：应用包名
     * @return
     */
    public static boolean isQQClientAvailable(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // Compares each installed package name without regard to case, and a null list
                // gives false. On Android 11 and later the list only includes packages visible to
                // this app.
                if (pn.equalsIgnoreCase(packageName) || pn.equalsIgnoreCase(packageName))
                    return true;
            }
        }
        return false;
    }


    public static void goToMiniApp(Context context, String id) {
        try {
            // A failure to start is only printed; the event callback below is still registered.
            DCUniMPSDK.getInstance().startApp(context, id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callback is registered on the SDK singleton on every call, and it captures this
        // context for the channel and device lookups.
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new DCUniMPSDK.IOnUniMPEventCallBack() {
            @Override
            public void onUniMPEventReceive(String event, Object o, DCUniMPJSCallback dcUniMPJSCallback) {
                // Answers the mini-app with a JSON object holding the user id ("" when logged
                // out), the channel, device id, host version name and package name. Only this
                // event and "backHost" are handled; any other event is ignored.
                if ("getInfoFromCenter".equals(event)) {

                    //宿主App收到该事件，向小程序返回数据
                    try {
                        JSONObject data = new JSONObject();

                        if (!TextUtils.isEmpty(getUserId())) {
                            data.put("userId", getUserId());
                        } else {
                            data.put("userId", "");
                        }

                        data.put("channelId", AnalyticsConfig.getChannel(context));
                        data.put("devicedId", AppUtils.getDevicedId(context));
                        data.put("hostVersion", com.blankj.utilcode.util.AppUtils.getAppVersionName());
                        data.put("packageName", com.blankj.utilcode.util.AppUtils.getAppPackageName());
                        Log.d("snmitest", "goToMiniApp=" + data);
                        dcUniMPJSCallback.invoke(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if ("backHost".equals(event)) {
                    //宿主App收到该事件，关闭当前运行的小程序
                    DCUniMPSDK.getInstance().closeCurrentApp();
                }
            }
        });

    }


    public static String getUserId() {

        // Reads the stored login; with no stored user the id is "", so callers can test it with
        // isEmpty.
        UserBean.User user = SharedPUtils.getUserLogin(MyApplication.getAppContext());
        if (user != null) {
            return user.getUserid();
        } else {
            return "";
        }
    }

    public static void goToLoginActivity(Activity activity) {


        // When offline, only a toast is shown and openLoginActivity stays unchanged.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("当前网络不可用~");
            return;
        }

        openLoginActivity = true;

        Log.i("snmitest","wxid====="+Contants.WE_CHAT_ID);

        // With showOtherAD off, both ids are blanked in the shared Contants fields, and that stays
        // in effect for any later reader.
        if(!MyApplication.showOtherAD){
            Contants.WE_CHAT_ID = "";
            Contants.ONE_LOGIN = "";
        }


        // Each of these three checks (SIM card, mobile data, mobile network enabled) sends the
        // user to UserLoginActivity with only the WeChat app id. The one-key screen is reached
        // only when all three pass.
        if (!AppUtilsDevices.hasSimCard(activity)) {
            Intent intent = new Intent(activity, UserLoginActivity.class);
            intent.putExtra("user_WxAppid", Contants.WE_CHAT_ID);
            activity.startActivityForResult(intent, 10010);
            return;
        }

        if (!NetworkUtils.isMobileData()) {
            Intent intent = new Intent(activity, UserLoginActivity.class);
            intent.putExtra("user_WxAppid", Contants.WE_CHAT_ID);
            activity.startActivityForResult(intent, 10010);
            return;
        }

        if (!AppUtilsDevices.isMobileEnableReflex(activity)) {
            Intent intent = new Intent(activity, UserLoginActivity.class);
            intent.putExtra("user_WxAppid", Contants.WE_CHAT_ID);
            activity.startActivityForResult(intent, 10010);
            return;
        }

        // 调用一键登录界面
        Intent intent = new Intent(activity, UVerifyPhoneActivity.class);

        //一键登录
        intent.putExtra("AuthSDKInfoStr", Contants.ONE_LOGIN);

        //微信APPid
        intent.putExtra("user_WxAppid", Contants.WE_CHAT_ID);


        // Every branch uses request code 10010, so the caller's onActivityResult can match on that
        // one value.
        activity.startActivityForResult(intent, 10010);


    }


    public static boolean isLogin() {
        // The user counts as logged in only when the success flag is set and a user record is
        // stored.
        return SharedPUtils.getUserSuccess(MyApplication.getAppContext()) && SharedPUtils.getUserLogin(MyApplication.getAppContext()) != null;
    }


    /**
     * 清楚首页卡片信息
     */
    public static void clearFirstData() {
        // Resets the home-card keys: the text fields become empty strings and first_id becomes -1.
        SPStaticUtils.put("first_name", "");
        SPStaticUtils.put("first_distance", "");
        SPStaticUtils.put("first_distance2", "");
        SPStaticUtils.put("first_endtime", "");
        SPStaticUtils.put("first_id", -1);
        SPStaticUtils.put("remark", "");
    }


    public static void startTryMiniProgram(Context context) {

        //打开小窗口，试用小程序
        context.startActivity(new Intent(context, TryMiniProgramActivity.class));
    }


    //判断是否仍在当前版本首次记录时间后的指定时长内
    public static boolean isInTime(Context context, long time) {

        if (context != null && context.getApplicationContext() != null) {
            // Keys carry the version code, so each new version starts its own window. A stored
            // value of 0 or below, including a missing one, is replaced by the current time.
            if (SPStaticUtils.getLong("isInTime" + AppUtils.getVersionCode(context)) <= 0) {
                SPStaticUtils.put("isInTime" + AppUtils.getVersionCode(context), System.currentTimeMillis());
            }
            long startTime = SPStaticUtils.getLong("isInTime" + AppUtils.getVersionCode(context));
            // Example with time 86400000 (one day): the first call at T stores T. At T + 3600000
            // the gap is 3600000 and the result is true; at T + 90000000 it is false. A null
            // context returns false without storing anything.
            long intervalTime = System.currentTimeMillis() - startTime;
            if (intervalTime <= time) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }


    /**
     * 将时间戳转换为时间
     */
    public static String l2s(long millis, String format) {
        // A new SimpleDateFormat is built per call with the default locale and time zone, so
        // l2s(0, "yyyy") gives "1970" in UTC but "1969" west of it. An invalid pattern throws
        // IllegalArgumentException.
        Date time = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(time);
    }


    //开启服务
    public static void startUpdateWidgetService(Context context) {
        try {
            Intent service = new Intent(context, UpdateWidgetService.class);
            // On API 26 and later this calls startForegroundService, and the platform then
            // requires the service to call startForeground promptly. Start errors are caught and
            // printed.
            ContextCompat.startForegroundService(context, service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //开启锁屏服务
    public static void startLockService() {
        try {
            // Keeps a matching intent so stopLockService can stop the same service later; the
            // intent actually started is a separate object for the same component.
            lockServiceIntent = new Intent(MyApplication.getAppContext(), LockService.class);


            Intent service = new Intent(MyApplication.getAppContext(), LockService.class);
            ContextCompat.startForegroundService(MyApplication.getAppContext(), service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //停止锁屏服务
    public static void stopLockService(Context context) {
        try {
            // With no prior startLockService the intent is null; any exception thrown here is
            // caught and printed.
            context.stopService(lockServiceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
