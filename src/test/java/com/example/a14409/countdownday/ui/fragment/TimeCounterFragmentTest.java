/*
 * Tests TimeCounterFragment, which lists stored "正计时" entries in a PositiveAdapter. Rows open
 * ShowActivity, the setting view opens MoreActivity, and a draggable add button opens
 * NewCounterActivity and reloads the list on RESULT_OK. A long-press menu deletes an entry. Other
 * tests check the adapter's view types under the new and old themes, and when the VIP label shows.
 * Each test calls start to seed the Compile table and attach the fragment, and preferences are
 * cleared after every test.
 */
package com.example.a14409.countdownday.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.activity.NewCounterActivity;
import com.example.a14409.countdownday.ui.activity.ShowActivity;
import com.example.a14409.countdownday.ui.activity.more.MoreActivity;
import com.example.a14409.countdownday.ui.adapter.PositiveAdapter;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.snmi.login.ui.utils.SharedPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TimeCounterFragmentTest {

    private ActivityController<FragmentActivity> controller;
    private TimeCounterFragment fragment;
    private SQLCreate sql;

    @After
    public void clearPrefs() {
        SPStaticUtils.clear();
    }

    /**
     * Inserts an entry with a fixed date, stick "0", the given type and createDate set to now, and
     * returns it so tests can read its compileid.
     */
    private CompileData store(String headline, String type) {
        CompileData d = new CompileData();
        d.headline = headline;
        d.date = "2020-01-01";
        d.type = type;
        d.stick = "0";
        d.createDate = new Date();
        sql.Insert(d);
        return d;
    }

    /** Two count-ups and one countdown stored, then the tab shown in a host activity. */
    private RecyclerView start() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The table is opened on the host activity and seeded before the fragment is added, so the
        // rows exist at the fragment's first load.
        sql = new SQLCreate(controller.get(), "Compile");
        store("恋爱", "正计时");
        store("考试", "其他");
        store("工作", "正计时");
        fragment = new TimeCounterFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment.recyclerMain;
    }

    private Intent next() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void listOpensAddsReloadsAndDeletes() {
        RecyclerView list = start();
        PositiveAdapter adapter = (PositiveAdapter) list.getAdapter();
        // Only the two "正计时" entries are listed, without the "其他" one, and here the rows keep
        // their insertion order.
        assertEquals(2, adapter.getItemCount());
        assertEquals("恋爱", ((TextView) list.getChildAt(0).findViewById(R.id.tv_positive_title)).getText().toString());
        assertEquals("工作", ((TextView) list.getChildAt(1).findViewById(R.id.tv_positive_title)).getText().toString());

        list.getChildAt(1).performClick();
        Intent show = next();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("正计时", show.getStringExtra("type"));
        assertEquals("工作", ((CompileData) show.getSerializableExtra("CompileData")).headline);
        fragment.ll_setting.performClick();
        assertEquals(MoreActivity.class.getName(), next().getComponent().getClassName());

        // the floating add button is the last child FloatDragView put into ll_main: a drag moves
        // it and opens nothing, a tap opens the editor
        View button = fragment.llMain.getChildAt(fragment.llMain.getChildCount() - 1);
        // The start x is saved to check that a 200 px leftward drag moves the button by that much,
        // within 1 px.
        float x = button.getX();
        touch(button, MotionEvent.ACTION_DOWN, 0);
        touch(button, MotionEvent.ACTION_MOVE, -200);
        touch(button, MotionEvent.ACTION_UP, -200);
        // The pointer moved between down and up, so the release counts as a drag and starts no
        // activity.
        assertNull(next());
        assertEquals(x - 200, button.getX(), 1);
        // Down and up at the same point count as a tap, which opens the editor with type "0".
        touch(button, MotionEvent.ACTION_DOWN, 0);
        touch(button, MotionEvent.ACTION_UP, 0);
        Intent add = next();
        assertEquals(NewCounterActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("0", add.getStringExtra("type"));
        // The row is inserted before RESULT_OK is delivered, so the reload triggered by the result
        // finds three entries.
        store("生日", "正计时");
        shadowOf(controller.get()).receiveResult(add, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(3, adapter.getItemCount());

        CompileData first = adapter.getItem(0);
        // The long press opens a menu, and delete then asks for confirmation in an AlertDialog
        // whose positive button removes the entry.
        list.getChildAt(0).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The first entry is gone from the database and the list, which leaves "工作" at the top.
        assertNull(sql.queryData(first.compileid));
        assertEquals(2, adapter.getItemCount());
        assertEquals("工作", adapter.getItem(0).headline);
    }

    private static void touch(View v, int action, float dx) {
        // Events are built at (500 + dx, 500) with zero times, so only the x offset differs
        // between down, move and up.
        MotionEvent e = MotionEvent.obtain(0, 0, action, 500 + dx, 500, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void firstCardUnderNewThemeFlatRowsUnderOld() {
        start();
        store("生日", "正计时");
        // initData reloads from the database without recreating the fragment, picking up the added
        // row for three in all.
        fragment.initData();
        PositiveAdapter adapter = (PositiveAdapter) fragment.recyclerMain.getAdapter();
        // Under the default theme the first row has view type 0 and the rest type 1; with
        // "theme_type_old" stored, every row has type 2.
        assertEquals("0,1,1", types(adapter));
        SPStaticUtils.put("theme_type", "theme_type_old");
        fragment.initData();
        assertEquals("2,2,2", types(adapter));
    }

    private static String types(PositiveAdapter adapter) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            b.append(i == 0 ? "" : ",").append(adapter.getItemViewType(i));
        }
        return b.toString();
    }

    @Test
    public void vipLabelShowsOnlyWithAdsOnAndNoCleanVip() {
        start();
        // The label is GONE while "is_open_ad" is unset.
        assertEquals(View.GONE, fragment.tv_vip.getVisibility());
        SPStaticUtils.put("is_open_ad", true);
        // It shows once "is_open_ad" is true, stays with VIP alone, hides when VIP and clean mode
        // are both on, and shows again when VIP is cleared.
        assertEquals(View.VISIBLE, resumed());
        SharedPUtils.setIsVip(controller.get(), true);
        assertEquals(View.VISIBLE, resumed());
        SPStaticUtils.put("clean_mode_open", true);
        assertEquals(View.GONE, resumed());
        SharedPUtils.setIsVip(controller.get(), false);
        assertEquals(View.VISIBLE, resumed());
    }

    private int resumed() {
        // Pausing and resuming the host makes the fragment recompute the label from the current
        // preferences before it is read.
        controller.pause().resume();
        return fragment.tv_vip.getVisibility();
    }
}
