/*
 * Exercises SQLCreate on the Compile database of Robolectric's application: insert, update, delete
 * and lookup of CompileData, the list order SqlGain's OvertimeSqlGain gives for each saved
 * SearchOrderE, and wallpaper queries. insert builds a row with a chosen creation time and pin
 * flag. headlines saves an order to preferences and reads the list back as comma-joined headlines.
 * Preferences are cleared after each test so a saved order cannot reach the next one.
 */
package com.example.a14409.countdownday.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.entity.original.SearchOrderE;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.entity.ui.WallPaper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SQLCreateTest {

    private final SQLCreate sql = new SQLCreate(RuntimeEnvironment.getApplication(), "Compile");

    @After
    public void clearPrefs() {
        SPStaticUtils.clear();
    }

    private CompileData insert(String headline, String date, long created, String stick) {
        CompileData d = new CompileData();
        d.headline = headline;
        d.date = date;
        d.createDate = new Date(created);
        d.stick = stick;
        // Later lookups use d.compileid, so the test relies on Insert writing the new row's id
        // into the object.
        sql.Insert(d);
        return d;
    }

    private String headlines(SearchOrderE order) {
        SearchOrderE.saveSp(order);
        List<String> names = new ArrayList<>();
        for (CompileData d : SqlGain.getSqlGain().OvertimeSqlGain(sql, "", "")) {
            names.add(d.headline);
        }
        return String.join(",", names);
    }

    @Test
    public void insertUpdateDeleteAndMissingId() {
        assertTrue(SqlGain.getSqlGain().OvertimeSqlGain(sql, "", "").isEmpty());
        CompileData a = insert("a", "2030-01-01", 1, "0");
        CompileData b = insert("b", "2030-01-02", 2, "0");
        a.remark = "改过";
        sql.updateCompileData(a);
        // Rows are compared through toString, so the changed remark and every other printed field
        // must come back from the database unchanged.
        assertEquals(a.toString(), sql.queryData(a.compileid).toString());
        sql.delete("compileid", b);
        assertNull(sql.queryData(b.compileid));
        // An id that was never inserted yields null, not an exception.
        assertNull(sql.queryData(999));
        assertEquals(1, SqlGain.getSqlGain().OvertimeSqlGain(sql, "", "").size());
    }

    @Test
    public void pinnedFirstThenSavedOrder() {
        insert("early", "2030-01-01", 300, "0");
        insert("late", "2031-01-01", 100, "0");
        insert("pinned", "2032-01-01", 50, "1");
        insert("middle", "2030-06-01", 200, "0");
        // Worked case: the row with stick "1" leads in every order, despite having the latest date
        // and the earliest creation. The rest follow either by date (2030-01-01, 2030-06-01,
        // 2031-01-01 when ascending) or by creation time, where CREATE_DESC lists 300, 200, 100.
        assertEquals("pinned,early,middle,late", headlines(SearchOrderE.DATE_ASC));
        assertEquals("pinned,late,middle,early", headlines(SearchOrderE.DATE_DESC));
        assertEquals("pinned,early,middle,late", headlines(SearchOrderE.CREATE_DESC));
        assertEquals("pinned,late,middle,early", headlines(SearchOrderE.CREATE_ASC));
    }

    @Test
    public void wallpapersByLockAndByUrl() {
        for (String name : new String[]{"listjr1", "locked1", "listks2"}) {
            WallPaper w = new WallPaper();
            w.setBgUrl("file:///android_asset/categoryBg/" + name + ".jpg");
            w.setIsLock(name.startsWith("locked") ? "true" : "false");
            sql.insertWallPaper(w);
        }
        assertEquals(3, sql.queryAllWallPaper().size());
        // Of the three rows only locked1 is marked "true", leaving two unlocked.
        assertEquals(2, sql.queryWallPaperByIsLock("false").size());
        assertEquals("true", sql.queryWallPaperByIsLock("true").get(0).getIsLock());
        assertNotNull(sql.queryWallPaperByUrl("file:///android_asset/categoryBg/listks2.jpg"));
        assertNull(sql.queryWallPaperByUrl("file:///android_asset/categoryBg/none.jpg"));
    }
}
