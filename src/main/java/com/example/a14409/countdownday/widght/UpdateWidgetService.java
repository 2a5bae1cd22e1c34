package com.example.a14409.countdownday.widght;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Redraws every home-screen widget, then stops. Started as a foreground service
 * (UtilHelper.startUpdateWidgetService), so it shows its notification while it works.
 */
public class UpdateWidgetService extends Service {

    private static final String CHANNEL = "widget";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "桌面组件", NotificationManager.IMPORTANCE_MIN));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle("倒数日")
                .setContentText("正在更新桌面组件")
                .build();
        startForeground(2, notification);
        updateAll(this);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    static void updateAll(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, MyDayWidget.class))) {
            MyDayWidget.updateAppWidget(context, manager, id);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
