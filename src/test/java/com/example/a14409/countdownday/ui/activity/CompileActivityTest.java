/*
 * Drives CompileActivity under Robolectric and checks where a saved entry ends up: the local
 * "Compile" table, the EventBus, the calendar provider, home-screen widgets and a local
 * BackendServer. setUp starts that server on a free port and points NetUtils at it through a
 * system property. It also registers the test on EventBus, so onMessage collects every message,
 * and opens the table the activity writes to; tearDown undoes all three. The activity is started
 * with a "type" extra: "0" gives an empty form for a new entry, and "1" with a "CompileData" extra
 * edits a stored row. Helpers then click through its dialogs and read the rows back through
 * SqlGain.
 */
package com.example.a14409.countdownday.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.utils.NetUtils;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.widght.MyDayWidget;
import com.example.a14409.countdownday.widght.YNDialog;

import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CompileActivityTest {
    /**
     * Text of each EventMessage posted during the test, in arrival order; the first test expects
     * exactly one.
     */
    public final List<String> posted = new ArrayList<>();
    private SQLCreate sql;
    private BackendServer backend;

    @Subscribe
    public void onMessage(EventMessage message) {
        posted.add(message.getMessage());
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and getPort then reports the one chosen, so
        // the URL built next matches it.
        backend = BackendServer.start(0);
        System.setProperty(NetUtils.SERVER_PROPERTY, "http://127.0.0.1:" + backend.getPort() + "/");
        // Registered before any activity is built, so a message posted while saving is caught.
        EventBus.getDefault().register(this);
        // Same table name the activity stores into, so rows() sees what a save wrote.
        sql = new SQLCreate(RuntimeEnvironment.getApplication(), "Compile");
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() is shared across tests, so a subscriber left registered would keep
        // collecting into a finished test's list.
        EventBus.getDefault().unregister(this);
        System.clearProperty(NetUtils.SERVER_PROPERTY);
        backend.stop();
    }

    private CompileActivity start(Intent intent) {
        CompileActivity activity = Robolectric.buildActivity(CompileActivity.class, intent).setup().get();
        // the title field clears itself 60 ms after it gets the focus
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    private List<CompileData> rows() {
        // Both filter arguments are empty; in these tests that returns exactly the rows inserted
        // so far.
        return SqlGain.getSqlGain().OvertimeSqlGain(sql, "", "");
    }

    /** Clicks and lets ButterKnife's click debouncing reset. */
    private static void click(CompileActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the posted runnable that re-enables ButterKnife's debounce, so the next
        // click is not swallowed.
        ShadowLooper.idleMainLooper();
    }

    private static void pickDate(CompileActivity activity, boolean lunar, int year, int month, int day) {
        activity.findViewById(R.id.date).performClick();
        // The latest dialog is the date picker the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (lunar) {
            // The lunar toggle is pressed first. updateDate still takes a Gregorian year, a
            // zero-based month and a day, and the tests expect the stored date to be Gregorian in
            // both modes.
            dialog.findViewById(R.id.date_lunar).performClick();
        }
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
        dialog.findViewById(R.id.date_ok).performClick();
    }

    @Test
    public void newEntryWithDateCategoryColourAndReminderIsSaved() throws Exception {
        // Saving with an empty title must write no row and keep the activity open.
        CompileActivity activity = start(new Intent().putExtra("type", "0"));
        ((EditText) activity.findViewById(R.id.compile_headline)).setText("");
        click(activity, R.id.save_data);
        assertEquals(0, rows().size());
        assertFalse(activity.isFinishing());

        EditText headline = activity.findViewById(R.id.compile_headline);
        headline.setText("高考");
        // leaving the title and coming back keeps what was typed
        activity.findViewById(R.id.edit_import).requestFocus();
        headline.requestFocus();
        // Idles past the 60 ms clearing delay, so the check below would catch a title wiped on
        // refocus.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("高考", headline.getText().toString());
        // Month 5 is zero-based, so this picks 7 June 2030, which is stored as "2030-06-07".
        pickDate(activity, false, 2030, 5, 7);
        click(activity, R.id.class_type);
        // Item 3 of the category list is the one expected in the row's type field.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        click(activity, R.id.bgcolor);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.bgcolor_list)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        click(activity, R.id.remind);
        ViewGroup reminders = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) reminders.getChildAt(0)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("提前3天", ((TextView) activity.findViewById(R.id.compile_remind)).getText().toString());
        click(activity, R.id.save_data);

        assertTrue(activity.isFinishing());
        List<CompileData> rows = rows();
        assertEquals(1, rows.size());
        CompileData row = rows.get(0);
        // Fields are joined with "|" so that one comparison shows every mismatch at once; dateType
        // "0" marks a Gregorian date.
        assertEquals("高考|2030-06-07|0|考试|" + Constents.BgColor[2] + "|提前3天",
                row.headline + "|" + row.date + "|" + row.dateType + "|" + row.type + "|" + row.bgcolor + "|" + row.remind);
        assertEquals(List.of("showTaskGuide1"), posted);
        // the default title names no calendar event of this entry, so none is deleted
        assertTrue(shadowOf(activity.getContentResolver()).getDeleteStatements().isEmpty());
        // The upload runs off the main thread, so this polls up to 50 times 100 ms (5 s) before
        // reading the server's list.
        for (int i = 0; i < 50 && backend.countdowns().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue(backend.countdowns().get(0).contains("高考"));
    }

    @Test
    public void lunarDateAndPinAreStored() {
        CompileActivity activity = start(new Intent().putExtra("type", "0"));
        ((EditText) activity.findViewById(R.id.compile_headline)).setText("春节");
        // A lunar pick of year 2030, month 1, day 3 is stored as the Gregorian "2030-02-03" with
        // dateType "1". The date field shows ChineseCalendar.toLunar of that string.
        pickDate(activity, true, 2030, 1, 3);
        assertEquals(ChineseCalendar.toLunar("2030-02-03"), ((TextView) activity.findViewById(R.id.compile_date)).getText().toString());
        // The pin switch; the row is expected to have stick "1".
        activity.findViewById(R.id.switch_compile).performClick();
        click(activity, R.id.save_data);

        CompileData row = rows().get(0);
        assertEquals("2030-02-03|1|1", row.date + "|" + row.dateType + "|" + row.stick);
    }

    @Test
    public void backAfterAnEditAsksAndSavesTheRow() {
        CompileData data = new CompileData();
        data.headline = "生日";
        data.date = "2030-03-01";
        data.dateType = "0";
        data.type = "生日";
        data.bgcolor = Constents.BgColor[0];
        data.stick = "0";
        data.createDate = new Date();
        // Inserted directly and then read back, so that stored carries the compileid the database
        // assigned.
        sql.Insert(data);
        CompileData stored = rows().get(0);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // A widget registered on the shadow manager, so the redraw after saving can be read from
        // its view.
        int widgetId = widgets.createWidget(MyDayWidget.class, R.layout.widget_preview);

        CompileActivity activity = start(new Intent().putExtra("type", "1").putExtra("CompileData", stored));
        ((EditText) activity.findViewById(R.id.compile_headline)).setText("妈妈生日");
        // After a change, back opens a YNDialog instead of finishing; the row is saved only after
        // yn_yes.
        activity.findViewById(R.id.finish_head).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof YNDialog);
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.yn_yes).performClick();

        assertTrue(activity.isFinishing());
        assertEquals("妈妈生日", sql.queryData(stored.compileid).headline);
        // the calendar event under the old title goes
        assertEquals("生日", shadowOf(activity.getContentResolver()).getDeleteStatements().get(0).getSelectionArgs()[0]);
        // Still one row, so the edit updated the stored entry in place rather than adding one.
        assertEquals(1, rows().size());
        // the widget that shows the entry is redrawn and named in the result
        assertEquals("妈妈生日", ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.widget_name)).getText().toString());
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }
}
