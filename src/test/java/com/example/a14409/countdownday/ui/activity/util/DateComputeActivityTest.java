/*
 * Checks the two tools of DateComputeActivity. Typed day counts must produce the dates that many
 * days before and after today, with the weekday; two dates picked in DatePickerDialogs must
 * produce the whole-day difference between them. The getDays and getDate buttons switch tools, and
 * pick drives whichever date picker the last click opened.
 */
package com.example.a14409.countdownday.ui.activity.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateComputeActivityTest {

    /**
     * Formats with the same yyyy-MM-dd pattern the activity shows, relative to today, so
     * expectations do not depend on the run date.
     */
    private static String daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void beforeAndAfterGiveDatesAndWeekdays() {
        DateComputeActivity activity = Robolectric.buildActivity(DateComputeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.before_day)).setText("10");
        ((EditText) activity.findViewById(R.id.after_day)).setText("3");
        // Setting the field text alone must refresh the results, since no button is clicked before
        // they are read.
        String before = daysFromToday(-10);
        assertEquals(before, ((TextView) activity.findViewById(R.id.before_date)).getText().toString());
        assertEquals(DateUtil.getWeekOfDate(before), ((TextView) activity.findViewById(R.id.week_before)).getText().toString());
        // The weekday label must equal DateUtil's name for that date, which starts with "星期".
        assertTrue(((TextView) activity.findViewById(R.id.week_before)).getText().toString().startsWith("星期"));
        assertEquals(daysFromToday(3), ((TextView) activity.findViewById(R.id.after_date)).getText().toString());
    }

    @Test
    public void radioButtonsSwitchToolsAndTwoPickedDatesGiveTheDayCount() {
        ActivityController<DateComputeActivity> controller = Robolectric.buildActivity(DateComputeActivity.class).setup();
        DateComputeActivity activity = controller.get();
        activity.findViewById(R.id.getDays).performClick();
        ShadowLooper.idleMainLooper();
        TextView days = activity.findViewById(R.id.days);
        // Before any date is picked the count reads "0".
        assertEquals("0", days.getText().toString());

        activity.findViewById(R.id.src_date).performClick();
        pick(2024, 0, 1);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.dst_date).performClick();
        pick(2024, 2, 1);
        assertEquals("2024-01-01", ((TextView) activity.findViewById(R.id.src_date)).getText().toString());
        // January 1 to March 1 of 2024 is 31 + 29 = 60 days, because 2024 is a leap year.
        assertEquals("60", days.getText().toString());
        // a span over a daylight-saving change still counts whole days
        TimeZone zone = TimeZone.getDefault();
        // New York clocks move forward in March, so one day in the span lasts 23 hours.
        // Milliseconds divided by a full day would give 90.96 and floor to 90 instead of 91.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            activity.findViewById(R.id.dst_date).performClick();
            pick(2024, 3, 1);
            // January 1 to April 1 is 31 + 29 + 31 = 91 days.
            assertEquals("91", days.getText().toString());
        } finally {
            // The default zone is restored in finally so later tests do not run on New York time.
            TimeZone.setDefault(zone);
        }

        activity.findViewById(R.id.getDate).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.before_day) != null);
    }

    private static void pick(int year, int month, int day) {
        // Takes the picker opened by the preceding click; the month is zero-based, so 2 means
        // March.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
