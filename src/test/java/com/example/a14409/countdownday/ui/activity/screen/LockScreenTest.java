/*
 * Covers the lock-screen flow. SetScreenActivity acts as a preview that returns RESULT_OK on
 * confirm and RESULT_CANCELED on back. LockService opens that page on screen-off for the entry
 * stored under "screen_id", and SQLCreate.setNextScreenId moves that key to another entry whose
 * openLock is "1". Entries are written to the Compile table with dates relative to today, so the
 * day counts shown stay fixed whatever day the tests run. Preferences are cleared before each
 * test.
 */
package com.example.a14409.countdownday.ui.activity.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.service.LockService;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.SQLCreate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    private Application app;
    private SQLCreate sql;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SPStaticUtils.clear();
        sql = new SQLCreate(app, "Compile");
    }

    /**
     * Formats today plus offset days with DateUtil's date pattern; for example, offset -3 gives
     * the date three days ago, which the page shows as "已经3天".
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat(DateUtil.FORMAT_TYPE_DATE).format(c.getTime());
    }

    /**
     * Inserts an entry with dateType "0" and the given openLock flag; the tests read compileid
     * after Insert to point "screen_id" at this row.
     */
    private CompileData entry(String headline, int offset, String openLock) {
        CompileData data = new CompileData();
        data.headline = headline;
        data.date = day(offset);
        data.dateType = "0";
        data.openLock = openLock;
        sql.Insert(data);
        return data;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void thePreviewConfirmsWithOkAndBackCancels() {
        // The preview gets everything through extras, including a target ten days ahead as epoch
        // millis, a name and entry id 3, so it needs no database row.
        Intent intent = new Intent(app, SetScreenActivity.class)
                .putExtra("date", DateUtil.str2Date(day(10)).getTime())
                .putExtra("date2", "")
                .putExtra("name", "考试")
                .putExtra("bg_image", "")
                .putExtra("compileid", 3L);
        SetScreenActivity page = Robolectric.buildActivity(SetScreenActivity.class, intent).setup().get();
        assertEquals("考试", text(page, R.id.screen_name));
        // A date ten days ahead is shown as "还有10天", and the date row repeats the formatted
        // target.
        assertEquals("还有10天", text(page, R.id.screen_days));
        assertEquals(day(10), text(page, R.id.screen_date));
        page.findViewById(R.id.screen_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());

        // A second page built from the same intent checks that back, without confirm, reports
        // RESULT_CANCELED.
        SetScreenActivity back = Robolectric.buildActivity(SetScreenActivity.class, intent).setup().get();
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    @Test
    public void screenOffShowsTheLockEntryWhoseTapOpensItInTheApp() {
        CompileData data = entry("生日", -3, "1");
        // The service reads which entry to show from this key, which is stored as a long.
        SPStaticUtils.put("screen_id", (long) data.compileid);
        ServiceController<LockService> service = Robolectric.buildService(LockService.class).create();
        // The foreground notification's pending intent is unwrapped so its target can later be
        // compared with what the page starts; its "from" extra must be "lockService".
        Intent notified = shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals("lockService", notified.getStringExtra("from"));

        // Delivering screen-off and draining the looper must make the service start
        // SetScreenActivity for the stored entry.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(SetScreenActivity.class.getName(), shown.getComponent().getClassName());
        SetScreenActivity page = Robolectric.buildActivity(SetScreenActivity.class, shown).setup().get();
        assertEquals("生日", text(page, R.id.screen_name));
        // Three days in the past reads "已经3天", and the confirm button is GONE when the service
        // opens the page rather than the preview flow.
        assertEquals("已经3天", text(page, R.id.screen_days));
        assertEquals(View.GONE, page.findViewById(R.id.screen_confirm).getVisibility());
        // Tapping the entry stores "lock" and the entry id in preferences, then starts the same
        // component the notification targets.
        page.findViewById(R.id.screen_entry).performClick();
        assertEquals("lock", SPStaticUtils.getString("from"));
        assertEquals(String.valueOf(data.compileid), SPStaticUtils.getString("compileId"));
        assertEquals(notified.getComponent(), shadowOf(page).getNextStartedActivity().getComponent());

        // Switched off in the settings, or naming no entry: the screen goes off with no page.
        SPStaticUtils.put("screen_open", false);
        // This broadcast is not drained on its own, so any page it started would still be queued
        // for the single null check below.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        SPStaticUtils.put("screen_open", true);
        // An id one past the stored entry names no row, so the service has nothing to show.
        SPStaticUtils.put("screen_id", data.compileid + 1L);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        service.destroy();
    }

    @Test
    public void nextScreenIdIsAnotherLockEntryOrNone() {
        CompileData off = entry("关", 5, "0");
        CompileData on = entry("开", 6, "1");
        SPStaticUtils.put("screen_id", (long) off.compileid);
        // "screen_id" points at an entry with openLock "0", so the next id must be the other
        // entry, the only one with openLock "1".
        sql.setNextScreenId();
        assertEquals(on.compileid, SPStaticUtils.getLong("screen_id", -1L));

        on.openLock = "0";
        sql.updateCompileData(on);
        sql.setNextScreenId();
        // With no entry left at openLock "1", reading with default -1 must give -1, whether the
        // key is stored as -1 or removed.
        assertEquals(-1L, SPStaticUtils.getLong("screen_id", -1L));
    }
}
