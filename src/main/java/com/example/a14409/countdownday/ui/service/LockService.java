/*
 * Runs in the foreground with a fixed notification and listens for the screen turning off.
 * onCreate creates the notification channel and the notification, goes foreground and registers
 * the receiver, and onDestroy undoes the registration and the foreground state. On each screen-off
 * the preferences and the database are read again, so a newly chosen entry or a changed switch
 * applies from the next screen-off without restarting the service.
 */
package com.example.a14409.countdownday.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.activity.screen.SetScreenActivity;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.SQLCreate;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

/**
 * The lock-screen service: while it runs (a foreground service with a notification that opens
 * the app), each time the screen goes off it shows the lock-screen page of the entry named by
 * "screen_id", unless the lock screen is switched off ("screen_open").
 */
public class LockService extends Service {

    /**
     * The same id names the channel created in onCreate and the channel the notification is posted
     * to; on releases that use channels, the notification is not shown if the two differ.
     */
    private static final String CHANNEL = "lock";

    /**
     * Registered at runtime because ACTION_SCREEN_OFF is delivered only to receivers registered in
     * code, not to ones declared in the manifest.
     */
    private final BroadcastReceiver screenOff = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showLockScreen();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26; below that the builder ignores the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "锁屏", NotificationManager.IMPORTANCE_MIN));
        }
        // The app's launcher intent, with "from" set to "lockService" so the activity opened from
        // the notification can see where it was started.
        Intent main = getPackageManager().getLaunchIntentForPackage(getPackageName());
        main.putExtra("from", "lockService");
        Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle("倒数日")
                .setContentText("锁屏倒数日已开启")
                .setContentIntent(PendingIntent.getActivity(this, 0, main,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        // Id 1 is the notification id; startForeground does not accept 0.
        startForeground(1, notification);
        registerReceiver(screenOff, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it; onCreate then
        // runs again and registers the receiver again.
        return START_STICKY;
    }

    private void showLockScreen() {
        // -1 means no entry has been chosen; when "screen_open" was never stored, the lock screen
        // counts as switched on.
        long id = SPStaticUtils.getLong("screen_id", -1L);
        if (!SPStaticUtils.getBoolean("screen_open", true) || id == -1L) {
            return;
        }
        // Looks the entry up on every screen-off; when queryData returns null, nothing is shown.
        CompileData data = new SQLCreate(this, "Compile").queryData(id);
        if (data == null) {
            return;
        }
        // The extras CompileActivity gives the page, and "lock" for the lock-screen mode.
        Intent intent = new Intent(this, SetScreenActivity.class)
                .putExtra("date", DateUtil.str2Date(data.date).getTime())
                .putExtra("date2", "1".equals(data.dateType) ? ChineseCalendar.toLunar(data.date) : "")
                .putExtra("name", data.headline)
                .putExtra("bg_image", data.bg_path)
                .putExtra("compileid", (long) data.compileid)
                .putExtra("lock", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK is needed because a Service context has no task to start an
        // activity into.
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in onCreate, so each service instance registers and
        // unregisters exactly once.
        unregisterReceiver(screenOff);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; returning null refuses any bind.
        return null;
    }
}
