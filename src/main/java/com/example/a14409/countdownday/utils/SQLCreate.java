/*
 * Each instance works on one entry table, named by the caller, plus the common WallPaper table,
 * through a helper that all instances share. db() is the single way in: it opens the database and
 * creates the entry table the first time that name is used, so callers never create tables
 * themselves. Entries become rows through values() on the way in and come back through query() on
 * the way out. setNextScreenId reads all entries to store the lock-screen id.
 */
package com.example.a14409.countdownday.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.entity.original.SearchOrderE;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.entity.ui.WallPaper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's SQLite database: the entries table (named by the caller, always "Compile") and the
 * wallpaper table. Every instance shares one open helper, so the calls are safe from any thread.
 */
public class SQLCreate {
    private static final String DB_NAME = "countdownday.db";
    private static final String WALLPAPER = "WallPaper";
    /**
     * The order must match the indexes query() reads, 0 for compileid through 14 for createDate.
     */
    private static final String[] COLUMNS = {"compileid", "headline", "date", "dateType", "type", "bgcolor",
            "stick", "openLock", "remark", "remind", "textColor", "bgUrl", "showType", "bg_path", "createDate"};
    private static Helper shared;

    private final String table;
    private final Helper helper;

    public SQLCreate(Context context, String table) {
        this.table = table;
        this.helper = helper(context.getApplicationContext());
    }

    /**
     * The same helper is kept as long as the application context stays the same; a different
     * context replaces it.
     */
    private static synchronized Helper helper(Context appContext) {
        if (shared == null || shared.context != appContext) {
            shared = new Helper(appContext);
        }
        return shared;
    }

    private SQLiteDatabase db() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The set remembers which tables this helper has created, so the CREATE statement runs
        // once per name; IF NOT EXISTS covers tables left from an earlier process.
        synchronized (helper.tables) {
            if (!helper.tables.contains(table)) {
                // createDate is stored as epoch milliseconds and the other fields as text.
                db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (compileid INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " headline TEXT, date TEXT, dateType TEXT, type TEXT, bgcolor TEXT, stick TEXT, openLock TEXT,"
                        + " remark TEXT, remind TEXT, textColor TEXT, bgUrl TEXT, showType TEXT, bg_path TEXT, createDate INTEGER)");
                helper.tables.add(table);
            }
        }
        return db;
    }

    /** Adds the entry and gives it the id the database chose. */
    public long Insert(CompileData data) {
        // insert returns -1 when the row cannot be written, and that -1 then becomes the entry's
        // id.
        long id = db().insert("\"" + table + "\"", null, values(data));
        data.compileid = (int) id;
        return id;
    }

    public int updateCompileData(CompileData data) {
        // Matches on compileid and returns the number of rows changed, 0 when the id is gone.
        return db().update("\"" + table + "\"", values(data), "compileid = ?", new String[]{String.valueOf(data.compileid)});
    }

    /** Deletes the rows whose column {@code key} holds the value of the entry's field of that name. */
    public int delete(String key, CompileData data) {
        Object value;
        try {
            // key must be a public field of CompileData named like its column, for example
            // "compileid"; any other key throws IllegalArgumentException.
            value = CompileData.class.getField(key).get(data);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("no column " + key, e);
        }
        // The value is bound as text, so id 5 becomes '5', which SQLite turns back into a number
        // against the INTEGER compileid column; a null field becomes the text "null".
        return db().delete("\"" + table + "\"", "\"" + key + "\" = ?", new String[]{String.valueOf(value)});
    }

    /** The entry with that id, or null when there is none. */
    public CompileData queryData(long compileid) {
        List<CompileData> list = query("compileid = ?", new String[]{String.valueOf(compileid)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Every entry: pinned ones first, then in the given order, then by id. */
    public List<CompileData> queryAll(SearchOrderE order) {
        // stick = '1' is 1 for pinned rows and 0 otherwise, so DESC puts pinned rows first;
        // getOrderBy must give valid ORDER BY text, and compileid breaks ties.
        return query(null, null, "stick = '1' DESC, " + order.getOrderBy() + ", compileid ASC");
    }

    /** Makes the first entry (in list order) that is shown on the lock screen the lock-screen entry; -1 when none is. */
    public void setNextScreenId() {
        long next = -1L;
        for (CompileData data : queryAll(SearchOrderE.instanceSp())) {
            if ("1".equals(data.openLock)) {
                next = data.compileid;
                break;
            }
        }
        // Stored as a long under the "screen_id" key.
        SPStaticUtils.put("screen_id", next);
    }

    private List<CompileData> query(String where, String[] args, String orderBy) {
        List<CompileData> list = new ArrayList<>();
        try (Cursor c = db().query("\"" + table + "\"", COLUMNS, where, args, null, null, orderBy)) {
            while (c.moveToNext()) {
                CompileData d = new CompileData();
                d.compileid = c.getInt(0);
                d.headline = c.getString(1);
                d.date = c.getString(2);
                d.dateType = c.getString(3);
                d.type = c.getString(4);
                d.bgcolor = c.getString(5);
                d.stick = c.getString(6);
                d.openLock = c.getString(7);
                d.remark = c.getString(8);
                d.remind = c.getString(9);
                d.textColor = c.getString(10);
                d.bgUrl = c.getString(11);
                d.showType = c.getString(12);
                d.bg_path = c.getString(13);
                // A NULL createDate stays null instead of becoming the 1970 epoch.
                d.createDate = c.isNull(14) ? null : new Date(c.getLong(14));
                list.add(d);
            }
        }
        return list;
    }

    /**
     * compileid is left out, so insert lets AUTOINCREMENT choose it and update never changes it.
     */
    private static ContentValues values(CompileData d) {
        ContentValues v = new ContentValues();
        v.put("headline", d.headline);
        v.put("date", d.date);
        v.put("dateType", d.dateType);
        v.put("type", d.type);
        v.put("bgcolor", d.bgcolor);
        v.put("stick", d.stick);
        v.put("openLock", d.openLock);
        v.put("remark", d.remark);
        v.put("remind", d.remind);
        v.put("textColor", d.textColor);
        v.put("bgUrl", d.bgUrl);
        v.put("showType", d.showType);
        v.put("bg_path", d.bg_path);
        v.put("createDate", d.createDate == null ? null : d.createDate.getTime());
        return v;
    }

    public List<WallPaper> queryAllWallPaper() {
        return queryWallPapers(null, null);
    }

    public long insertWallPaper(WallPaper wallPaper) {
        ContentValues v = new ContentValues();
        v.put("createDate", wallPaper.getCreateDate());
        v.put("bgUrl", wallPaper.getBgUrl());
        v.put("isLock", wallPaper.getIsLock());
        return db().insert(WALLPAPER, null, v);
    }

    /** The wallpaper with that URL, or null. */
    public WallPaper queryWallPaperByUrl(String bgUrl) {
        List<WallPaper> list = queryWallPapers("bgUrl = ?", new String[]{bgUrl});
        // With duplicate URLs the earliest inserted wallpaper is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The wallpapers whose isLock is "true" or "false". */
    public List<WallPaper> queryWallPaperByIsLock(String isLock) {
        // A plain text match, so only the exact stored string counts.
        return queryWallPapers("isLock = ?", new String[]{isLock});
    }

    private List<WallPaper> queryWallPapers(String where, String[] args) {
        List<WallPaper> list = new ArrayList<>();
        // Ordered by id, so wallpapers come back in the order they were inserted.
        try (Cursor c = db().query(WALLPAPER, new String[]{"createDate", "bgUrl", "isLock"}, where, args, null, null, "id ASC")) {
            while (c.moveToNext()) {
                WallPaper w = new WallPaper();
                w.setCreateDate(c.getString(0));
                w.setBgUrl(c.getString(1));
                w.setIsLock(c.getString(2));
                list.add(w);
            }
        }
        return list;
    }

    private static class Helper extends SQLiteOpenHelper {
        final Context context;
        /** Entry tables known to exist. */
        final Set<String> tables = new HashSet<>();

        Helper(Context context) {
            // Version 1; onCreate runs only when the database file does not exist yet.
            super(context, DB_NAME, null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Only the wallpaper table is made here; db() makes the entry tables on first use.
            db.execSQL("CREATE TABLE " + WALLPAPER + " (id INTEGER PRIMARY KEY AUTOINCREMENT, createDate TEXT, bgUrl TEXT, isLock TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
