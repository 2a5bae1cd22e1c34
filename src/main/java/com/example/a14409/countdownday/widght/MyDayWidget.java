package com.example.a14409.countdownday.widght;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.db.DBOperateDao;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import java.util.List;

/**
 * The home-screen widget: one entry's title, date and days, drawn in the layout that
 * DesktopConfigActivity previews, with the desktop_* look it saves.
 */
public class MyDayWidget extends AppWidgetProvider {

    private static final long DAY = 86400000L;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        DBOperateDao dao = DBOperateDao.getInstance(context);
        for (int appWidgetId : appWidgetIds) {
            // A new widget shows the first entry of the list.
            if (find(dao.queryAllWidgetData(), appWidgetId) == null) {
                List<CompileData> list = SqlGain.getSqlGain().OvertimeSqlGain(new SQLCreate(context, "Compile"), "", "");
                if (!list.isEmpty()) {
                    CompileData data = list.get(0);
                    WidgetBean bean = new WidgetBean();
                    bean.setWidgetId(appWidgetId);
                    bean.setCompileId(data.compileid);
                    bean.setTitle(data.headline);
                    bean.setDate(data.date);
                    bean.setDateType(data.dateType);
                    bean.setBgColor(data.bgcolor);
                    dao.insertWidgetData(bean);
                }
            }
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            DBOperateDao.getInstance(context).deleteWidgetData(appWidgetId);
        }
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_preview);
        WidgetBean bean = find(DBOperateDao.getInstance(context).queryAllWidgetData(), appWidgetId);
        int select = SPStaticUtils.getInt("desktop_item_2_select", 1);
        if (bean == null) {
            views.setTextViewText(R.id.widget_name, "还没有倒数日");
            views.setTextViewText(R.id.widget_distance, "");
            views.setTextViewText(R.id.widget_time, "");
            views.setTextViewText(R.id.widget_day, "");
            views.setTextViewText(R.id.widget_day_e, "");
        } else {
            long date = DateUtil.str2Date(bean.getDate()).getTime();
            long days = Math.round((date - DateUtil.str2Date(DateUtil.getDay()).getTime()) / (double) DAY);
            views.setTextViewText(R.id.widget_name, bean.getTitle());
            views.setTextViewText(R.id.widget_distance, days >= 0 ? "还有" : "已经");
            views.setTextViewText(R.id.widget_time, "1".equals(bean.getDateType()) ? ChineseCalendar.toLunar(bean.getDate()) : bean.getDate());
            views.setTextViewText(R.id.widget_day_s, "");
            // 0 = years and days, 1 = days, 2 = whole days and the hours:minutes past them.
            long day = Math.abs(days);
            String dayEnd = "天";
            if (select == 0) {
                dayEnd = "年" + day % 365 + "天";
                day = day / 365;
            } else if (select == 2) {
                long left = Math.abs(date - System.currentTimeMillis());
                day = left / DAY;
                views.setTextViewText(R.id.widget_time_end, String.format("%02d:%02d", left % DAY / 3600000, left % 3600000 / 60000));
            }
            views.setTextViewText(R.id.widget_day, String.valueOf(day));
            views.setTextViewText(R.id.widget_day_e, dayEnd);
        }
        views.setViewVisibility(R.id.widget_time_end, select == 2 && bean != null ? View.VISIBLE : View.GONE);

        // Sizes and colours as DesktopConfigActivity.upView shows them.
        float titleSize = SPStaticUtils.getInt("desktop_title_size_i", 50) / 50f * 18;
        int dayI = SPStaticUtils.getInt("desktop_title_day_i", 50);
        int titleColor = SPStaticUtils.getInt("desktop_item_3_title_value", 0xffffffff);
        int dayColor = SPStaticUtils.getInt("desktop_item_3_day_value", 0xffffffff);
        for (int id : new int[]{R.id.widget_distance, R.id.widget_name, R.id.widget_time}) {
            views.setTextViewTextSize(id, TypedValue.COMPLEX_UNIT_DIP, titleSize);
        }
        for (int id : new int[]{R.id.widget_day_s, R.id.widget_day_e, R.id.widget_time_end}) {
            views.setTextViewTextSize(id, TypedValue.COMPLEX_UNIT_DIP, dayI / 50f * 15);
            views.setTextColor(id, dayColor);
        }
        views.setTextViewTextSize(R.id.widget_day, TypedValue.COMPLEX_UNIT_DIP, dayI / 50f * 30);
        views.setTextColor(R.id.widget_day, dayColor);
        views.setTextColor(R.id.widget_distance, titleColor);
        views.setTextColor(R.id.widget_name, titleColor);
        views.setTextColor(R.id.widget_time, SPStaticUtils.getInt("desktop_item_3_date_value", 0xffffffff));
        views.setInt(R.id.widget_bg, "setBackgroundColor", SPStaticUtils.getInt("desktop_item_3_bg_value", 0x33000000));
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    private static WidgetBean find(List<WidgetBean> list, int appWidgetId) {
        for (WidgetBean bean : list) {
            if (bean.getWidgetId() == appWidgetId) {
                return bean;
            }
        }
        return null;
    }
}
