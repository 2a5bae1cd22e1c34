/*
 * Exercises the detail screen for one stored entry. insert writes a CompileData row into the
 * Compile table and reads it back to learn its generated compileid. start opens ShowActivity with
 * that id and a type string, and each test then reads the bound TextViews or drives buttons. The
 * tests cover the day count and its ticking clock, a daylight-saving span, past and year-and-day
 * counts, delete, the skin result, edit routing and saving a PNG. controller keeps the last
 * started activity so a test can drive its lifecycle.
 */
package com.example.a14409.countdownday.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ShowActivityTest {
    private Application app;
    private ActivityController<ShowActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Static flag shared across tests; it is reset so state from an earlier test doesn't carry
        // into this one.
        Constents.ISRESU = false;
    }

    /**
     * Fills every column with a non-null value; the date is today plus daysFromToday, so -5 gives
     * five days ago.
     */
    private CompileData insert(String headline, int daysFromToday, String showType) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, daysFromToday);
        CompileData d = new CompileData();
        d.headline = headline;
        d.date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        d.dateType = "0";
        d.type = "其他";
        d.bgcolor = Constents.BgColor[0];
        d.stick = "0";
        d.openLock = "0";
        d.remark = "";
        d.textColor = "";
        d.bgUrl = "";
        d.showType = showType;
        d.bg_path = "";
        d.createDate = new Date();
        SQLCreate sql = new SQLCreate(app, "Compile");
        sql.Insert(d);
        // Insert hands back no id, so the row is found again by headline; headlines within one
        // test must therefore be unique.
        for (CompileData row : SqlGain.getSqlGain().OvertimeSqlGain(sql, "", "")) {
            if (headline.equals(row.headline)) return row;
        }
        // Reached only if the inserted row can't be found by its headline.
        throw new AssertionError(headline);
    }

    private ShowActivity start(CompileData row, String type) {
        Intent intent = new Intent(app, ShowActivity.class)
                .putExtra("type", type).putExtra("compileId", String.valueOf(row.compileid));
        // setup runs create, start and resume; idling afterwards runs main-thread work the screen
        // posted so the views are bound.
        controller = Robolectric.buildActivity(ShowActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tenDaysAheadShowsNineWithTheTimeRowAndTenWithout() throws Exception {
        // Snapshot of live threads before the screen starts, so the timer thread it creates can be
        // picked out later.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ShowActivity a = start(insert("考试", 10, ""), "倒计时");
        assertEquals("考试", text(a, R.id.show_name));
        assertEquals("还有", text(a, R.id.show_day_state));
        // While the hours, minutes and seconds row is shown, the count leaves out the partial
        // current day, so a target 10 days ahead reads 9.
        assertEquals("9", text(a, R.id.show_day));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_hms).getVisibility());
        assertEquals("备注：无备注", text(a, R.id.tv_mark));

        // the ticker counts down the rest of the day
        for (int i = 0; i < 100 && text(a, R.id.id_data_details_sec).isEmpty(); i++) {
            // The ticker runs off the main thread and its updates land only when the looper is
            // idled; this polls up to 100 times, 20 ms apart, until seconds appear.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Calendar now = Calendar.getInstance();
        int shown = Integer.parseInt(text(a, R.id.id_data_details_hou)) * 3600
                + Integer.parseInt(text(a, R.id.id_data_details_min)) * 60
                + Integer.parseInt(text(a, R.id.id_data_details_sec));
        // Seconds left until midnight: at 22:30:00 that is 86400 - 81000 = 5400, which the row
        // shows as 1:30:00.
        int left = 24 * 3600 - (now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND));
        // The shown value was drawn slightly before now was read, so it may exceed left by up to
        // two seconds but never fall below it.
        assertTrue(shown + " vs " + left, shown - left >= 0 && shown - left <= 2);

        // The switch hides the time row and counts whole days, so the same target reads 10.
        a.findViewById(R.id.show_switch).performClick();
        assertEquals("10", text(a, R.id.show_day));
        assertEquals(View.GONE, a.findViewById(R.id.ll_hms).getVisibility());

        // closing the screen stops its clock
        List<Thread> timers = new ArrayList<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(before);
        // Keeps only the new threads whose names start the way java.util.Timer names its default
        // threads.
        timers.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        assertEquals(1, timers.size());
        controller.pause().stop().destroy();
        // Waits up to two seconds for the timer thread to end after destroy.
        timers.get(0).join(2000);
        assertFalse(timers.get(0).isAlive());
    }

    @Test
    public void aSpanOverADaylightSavingChangeCountsWholeDays() {
        // The default zone is switched to America/New_York and restored in finally, because other
        // code reads the default zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone newYork = TimeZone.getTimeZone("America/New_York");
        TimeZone.setDefault(newYork);
        try {
            Calendar target = new java.util.GregorianCalendar();
            // Today's local midnight; offset is the zone's UTC offset in effect at that instant.
            target.set(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DATE), 0, 0, 0);
            int offset = newYork.getOffset(target.getTimeInMillis());
            target.add(Calendar.DATE, 3);
            int days = 3;
            // Starting three days out, the target moves one day at a time until the zone's offset
            // exceeds today's, so the span crosses a spring-forward change; days ends as the
            // target's distance from today.
            for (; newYork.getOffset(target.getTimeInMillis()) <= offset; days++) {
                target.add(Calendar.DATE, 1);
            }
            // today's midnight and the target's are an hour less than that many days apart
            ShowActivity a = start(insert("夏令时", days, ""), "倒计时");
            // As in the ticker test, the count with the time row shown leaves out the current day,
            // so days - 1 is expected even with the missing hour.
            assertEquals(String.valueOf(days - 1), text(a, R.id.show_day));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void pastEntryShowsDaysSinceAndYearAndDaySplitsLongCounts() {
        // the old theme's layout binds the same views
        SPStaticUtils.put("theme_type", "theme_type_old");
        // A date five days back switches the state label from the upcoming form to the elapsed
        // form and shows 5.
        ShowActivity past = start(insert("入职", -5, ""), "倒计时");
        assertEquals("已经", text(past, R.id.show_day_state));
        assertEquals("5", text(past, R.id.show_day));

        // With showType YEAR_AND_DAY, a count over a year is shown as a year part and a day part
        // instead of one total.
        ShowActivity far = start(insert("毕业", 401, CountType.YEAR_AND_DAY.name()), "倒计时");
        assertEquals("还有", text(far, R.id.show_day_state));
        assertEquals("1年35", text(far, R.id.show_day));
    }

    @Test
    public void deleteAsksThenRemovesTheRowAndReturnsOk() {
        CompileData row = insert("生日", 3, "");
        ShowActivity a = start(row, "倒计时");
        // Delete first opens a confirmation AlertDialog naming the entry's headline; only its
        // positive button removes the row.
        a.findViewById(R.id.show_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除< 生日 >这个提醒?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // queryData returns null once the row has been removed.
        assertNull(new SQLCreate(app, "Compile").queryData(row.compileid));
        // After deleting, the screen sets RESULT_OK and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void skinResultSavesWallpaperAndColour() {
        CompileData row = insert("旅行", 20, "");
        ShowActivity a = start(row, "倒计时");
        // The skin button starts SkinSetActivity for a result and passes the entry's headline as
        // "name".
        a.findViewById(R.id.bg_modification).performClick();
        ShadowActivity.IntentForResult skin = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SkinSetActivity.class.getName(), skin.intent.getComponent().getClassName());
        assertEquals("旅行", skin.intent.getStringExtra("name"));

        String wallpaper = "file:///android_asset/categoryBg/listjr1.jpg";
        // Returning IMAGE_RESULE_CODE with a wallpaper URL and a colour string makes the screen
        // write both to the row and recolour the headline.
        shadowOf(a).receiveResult(skin.intent, ConstantCode.IMAGE_RESULE_CODE, new Intent()
                .putExtra(ConstantCode.IMAGE_RESULE_STRING, wallpaper)
                .putExtra(ConstantCode.TEXT_COLOR_RESULE_STRING, String.valueOf(Color.RED)));
        CompileData saved = new SQLCreate(app, "Compile").queryData(row.compileid);
        assertEquals(wallpaper, saved.bgUrl);
        assertEquals(String.valueOf(Color.RED), saved.textColor);
        assertEquals(Color.RED, ((TextView) a.findViewById(R.id.show_name)).getCurrentTextColor());
    }

    @Test
    public void editOpensCompileForACountdownAndNewCounterForACountUp() {
        // A countdown entry is edited in CompileActivity with type "1"; a count-up entry is edited
        // in NewCounterActivity, started for a result with the row as a Serializable extra.
        ShowActivity countdown = start(insert("会议", 2, ""), "倒计时");
        countdown.findViewById(R.id.modification).performClick();
        Intent compile = shadowOf(countdown).getNextStartedActivity();
        assertEquals(CompileActivity.class.getName(), compile.getComponent().getClassName());
        assertEquals("1", compile.getStringExtra("type"));

        ShowActivity countUp = start(insert("恋爱", -30, ""), "正计时");
        countUp.findViewById(R.id.modification).performClick();
        ShadowActivity.IntentForResult counter = shadowOf(countUp).getNextStartedActivityForResult();
        assertEquals(NewCounterActivity.class.getName(), counter.intent.getComponent().getClassName());
        assertEquals("恋爱", ((CompileData) counter.intent.getSerializableExtra("CompileData")).headline);
        // an edit saved there closes this screen
        shadowOf(countUp).receiveResult(counter.intent, Activity.RESULT_OK, new Intent());
        assertTrue(countUp.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy shadow hands back the recycled drawing cache
    public void saveWritesAPng() throws Exception {
        // Storage permissions are granted up front so saving proceeds without a runtime permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShowActivity a = start(insert("纪念日", 7, ""), "倒计时");
        a.findViewById(R.id.show_save).performClick();
        // Saving finishes asynchronously; this polls up to 250 times, 20 ms apart (about five
        // seconds), for the toast shown when it is done.
        for (int i = 0; i < 250 && !"已保存到相册".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // the screen as a PNG in the app's files, and the framed copy in the gallery
        File[] pngs = a.getExternalFilesDirs(null)[0].listFiles((d, name) -> name.startsWith("temp_share"));
        // The first four bytes are decoded as ISO-8859-1 so each byte maps to one char, matching
        // the start of the PNG file signature.
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(pngs[0])) {
            in.read(head);
        }
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
        // The gallery copy appears as an insert into MediaStore's external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(a.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
