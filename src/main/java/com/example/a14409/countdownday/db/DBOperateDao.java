/*
 * SQLite storage for home-screen widget settings. One shared helper, reached through getInstance,
 * opens widget.db at schema version 1, and every read and write method is synchronized on it.
 * values() maps a WidgetBean onto the six columns, and queryAllWidgetData reads them back in the
 * same order, so the two must change together.
 */
package com.example.a14409.countdownday.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.a14409.countdownday.widght.WidgetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The widget table: one row a home-screen widget, keyed by its widget id.
 */
public class DBOperateDao extends SQLiteOpenHelper {
    private static final String TABLE = "widget";
    /**
     * The shared helper. It is replaced when getInstance gets a context whose application context
     * differs from the stored one.
     */
    private static DBOperateDao instance;
    private final Context context;

    private DBOperateDao(Context context) {
        super(context, "widget.db", null, 1);
        this.context = context;
    }

    /** One helper for the application (a new one when the application changes). */
    public static synchronized DBOperateDao getInstance(Context context) {
        // Storing the application context instead of the caller's means the singleton holds no
        // activity.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DBOperateDao(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // widgetId is the primary key, so the table holds at most one row per widget.
        db.execSQL("CREATE TABLE " + TABLE + " (widgetId INTEGER PRIMARY KEY, compileId INTEGER,"
                + " title TEXT, date TEXT, dateType TEXT, bgColor TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every widget row. */
    public synchronized List<WidgetBean> queryAllWidgetData() {
        List<WidgetBean> list = new ArrayList<>();
        // The column indexes 0 to 5 below follow this projection order. Try-with-resources closes
        // the cursor. With no rows, the method returns an empty list.
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"widgetId", "compileId", "title", "date", "dateType", "bgColor"},
                null, null, null, null, "widgetId ASC")) {
            while (c.moveToNext()) {
                WidgetBean bean = new WidgetBean();
                bean.setWidgetId(c.getInt(0));
                bean.setCompileId(c.getInt(1));
                bean.setTitle(c.getString(2));
                bean.setDate(c.getString(3));
                bean.setDateType(c.getString(4));
                bean.setBgColor(c.getString(5));
                list.add(bean);
            }
        }
        return list;
    }

    public synchronized void insertWidgetData(WidgetBean bean) {
        // With CONFLICT_REPLACE, inserting a widgetId that already exists replaces that row
        // instead of failing, so this call also re-saves a widget.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values(bean), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void updateWidgetData(WidgetBean bean) {
        // Matches on widgetId. When no row has that id, nothing changes and no row is added.
        getWritableDatabase().update(TABLE, values(bean), "widgetId = ?", new String[]{String.valueOf(bean.getWidgetId())});
    }

    public synchronized void deleteWidgetData(int widgetId) {
        // Deleting an id that has no row changes nothing.
        getWritableDatabase().delete(TABLE, "widgetId = ?", new String[]{String.valueOf(widgetId)});
    }

    private static ContentValues values(WidgetBean bean) {
        ContentValues v = new ContentValues();
        v.put("widgetId", bean.getWidgetId());
        v.put("compileId", bean.getCompileId());
        v.put("title", bean.getTitle());
        v.put("date", bean.getDate());
        v.put("dateType", bean.getDateType());
        v.put("bgColor", bean.getBgColor());
        return v;
    }
}
