/*
 * Checks the day counting in Utils for dates relative to today. Also checks that CountType,
 * SearchOrderE and RemindTimeE round-trip through preferences, and that asking for the WeChat mini
 * program without WeChat installed shows a toast. Preferences are cleared after each test so the
 * CountType default holds.
 */
package com.example.a14409.countdownday.utils;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.original.RemindTimeE;
import com.example.a14409.countdownday.entity.original.SearchOrderE;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @After
    public void clearPrefs() {
        SPStaticUtils.clear();
    }

    /**
     * Builds the date from today's calendar so the cases stay valid on whatever day they run.
     */
    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void daysLeftAndDaysPassed() {
        // dateDiff counts whole days from now, so tomorrow still counts down as hours ("0").
        String[][] cases = {
                // date, showType, dateDiff, dateDiffOut
                {day(1), "", "0", "0"},
                {day(0), "", "0", "0"},
                {day(-1), "", "0", "1"},
                {day(10), CountType.ALL_MINS.name(), "9", "0"},
                {day(400), CountType.YEAR_AND_DAY.name(), "1年34", "0"},
                {day(400), CountType.ONLY_DAY.name(), "399", "0"},
                {day(-400), CountType.YEAR_AND_DAY.name(), "0", "1年35"},
        };
        for (String[] c : cases) {
            // Worked case: 400 days ahead counts 399 whole days, which YEAR_AND_DAY splits as 365
            // + 34 into "1年34", while 400 days back gives "1年35" from dateDiffOut. A future date
            // gives "0" from dateDiffOut and a past one gives "0" from dateDiff.
            assertEquals(c[0] + " " + c[1], c[2], Utils.dateDiff(c[0], c[1]));
            assertEquals(c[0] + " " + c[1], c[3], Utils.dateDiffOut(c[0], c[1]));
        }
    }

    @Test
    public void enumsSavedAndReadBack() {
        // With preferences empty, the stored type falls back to ALL_MINS.
        assertEquals(CountType.ALL_MINS, CountType.instanceSp());
        CountType.saveSp(CountType.YEAR_AND_DAY);
        assertEquals(CountType.YEAR_AND_DAY, CountType.instanceSp());
        assertEquals("YEAR_AND_DAY", CountType.getSp());
        SearchOrderE.saveSp(SearchOrderE.CREATE_ASC);
        assertEquals(SearchOrderE.CREATE_ASC, SearchOrderE.instanceSp());
        RemindTimeE.saveSp(RemindTimeE.AT_20);
        assertEquals(RemindTimeE.AT_20, RemindTimeE.instanceSp());
        assertEquals(RemindTimeE.AT_20.getShow(), RemindTimeE.AT_20.getPickerViewText());
    }

    @Test
    public void weChatAbsentIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.gotoMiniProgram(activity, Contants.WX_MINIPROGRAM_ID, "");
        // Idling runs any work posted to the main looper, so a toast raised from such work is
        // shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
