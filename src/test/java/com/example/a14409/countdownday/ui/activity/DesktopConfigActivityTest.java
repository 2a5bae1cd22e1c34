/*
 * Checks DesktopConfigActivity, the editor for the widget's look. Each tab's controls change
 * values the activity holds. head_save writes them into SPStaticUtils under "desktop_" keys and
 * finishes, while iv_back finishes without writing any. FreshState.reset runs both before and
 * after every test, since the preferences file and ButterKnife's debounce flag outlive a single
 * test.
 */
package com.example.a14409.countdownday.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.FreshState;
import com.example.a14409.countdownday.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DesktopConfigActivityTest {

    @Before
    @After
    public void freshState() {
        FreshState.reset();
    }

    private static DesktopConfigActivity start() {
        DesktopConfigActivity activity = Robolectric.buildActivity(DesktopConfigActivity.class).setup().get();
        // Runs the runnables posted during setup before the test starts clicking.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Idling after the tab click lets the debounce reset, so the next click in the test registers.
     */
    private static void tab(DesktopConfigActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void moveRight(SeekBar bar) {
        // One key press moves the bar by its key increment. After this press on item_1_title, the
        // stored title size is expected to be 55.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    @Test
    public void saveStoresTheSevenLookSettings() {
        DesktopConfigActivity activity = start();
        // Choosing the year style changes the preview text of widget_day_e at once, before
        // anything is saved.
        activity.findViewById(R.id.item_year).performClick();
        assertEquals("年xxx天", ((TextView) activity.findViewById(R.id.widget_day_e)).getText().toString());

        tab(activity, R.id.desktop_item_1);
        moveRight(activity.findViewById(R.id.item_1_title));

        tab(activity, R.id.desktop_item_3);
        activity.findViewById(R.id.item_3_bg).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's custom view holds a box whose second child (index 1) is the row of
        // swatches.
        ViewGroup box = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ViewGroup swatches = (ViewGroup) box.getChildAt(1);
        swatches.getChildAt(swatches.getChildCount() - 1).performClick(); // the last swatch, black
        // Only the positive button applies the picked colour; the cancelled picker below must
        // leave black in place.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // a picker cancelled keeps the colour
        activity.findViewById(R.id.item_3_bg).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.head_save).performClick();
        ShadowLooper.idleMainLooper();
        // The title bar was moved once and the day bar was not touched, hence 55 and 50.
        assertEquals(55, SPStaticUtils.getInt("desktop_title_size_i"));
        assertEquals(50, SPStaticUtils.getInt("desktop_title_day_i"));
        assertEquals(0, SPStaticUtils.getInt("desktop_item_2_select"));
        assertEquals(Color.BLACK, SPStaticUtils.getInt("desktop_item_3_bg_value"));
        // White stored as an int is 0xffffffff (-1); the colours left untouched keep this value.
        assertEquals(0xffffffff, SPStaticUtils.getInt("desktop_item_3_title_value"));
        assertEquals(0xffffffff, SPStaticUtils.getInt("desktop_item_3_date_value"));
        assertEquals(0xffffffff, SPStaticUtils.getInt("desktop_item_3_day_value"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backStoresNothing() {
        DesktopConfigActivity activity = start();
        tab(activity, R.id.desktop_item_1);
        // A value is changed before back, so an empty store shows the change was discarded and not
        // just absent.
        moveRight(activity.findViewById(R.id.item_1_day));
        activity.findViewById(R.id.iv_back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // FreshState cleared the store beforehand, so any "desktop_" key found here could only
        // come from this run.
        for (String key : SPStaticUtils.getAll().keySet()) {
            assertFalse(key, key.startsWith("desktop_"));
        }
    }
}
