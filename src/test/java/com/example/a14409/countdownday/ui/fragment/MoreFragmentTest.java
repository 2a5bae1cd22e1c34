/*
 * Hosts MoreFragment in a bare AppCompatActivity and checks its settings controls. These are the
 * remind switch and list pickers that store and show a choice, the font picker that also loads or
 * clears a skin, the theme dialog, the VIP-gated clean-mode switch, the lock-screen switch that
 * starts and stops LockService, and the wallpaper entry that opens an editor or the skin page. The
 * test subscribes to EventBus to record posted messages. start and stop reset preferences, skin
 * state and Constents.ISRESU, all of which are static, so no state leaks between tests.
 */
package com.example.a14409.countdownday.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.countdownday.FreshState;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.EventMessage;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.original.RemindTimeE;
import com.example.a14409.countdownday.entity.original.SearchOrderE;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.activity.CompileActivity;
import com.example.a14409.countdownday.ui.activity.SkinSetActivity;
import com.example.a14409.countdownday.ui.service.LockService;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.UtilHelper;
import com.wind.me.xskinloader.SkinManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Texts of the EventMessages posted while this test is registered, in order; the theme and
     * clean-mode tests compare it.
     */
    private final List<String> posted = new ArrayList<>();
    private ActivityController<AppCompatActivity> controller;
    private MoreFragment fragment;
    private View root;

    @Subscribe
    public void on(EventMessage message) {
        posted.add(message.getMessage());
    }

    @Before
    public void start() {
        FreshState.reset();
        EventBus.getDefault().register(this);
        // A plain host activity holds only this fragment, and commitNow attaches it synchronously
        // so getView is non-null right after.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        fragment = new MoreFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        // The root view cached here is what the click, pick and value helpers search.
        root = fragment.getView();
    }

    @After
    public void stop() {
        FreshState.reset();
        // ISRESU is static and becomes true when the sort order is picked, so it is cleared so
        // that the next test does not start with it set.
        Constents.ISRESU = false;
        controller.destroy();
        EventBus.getDefault().unregister(this);
        // a destroyed fragment leaves the bus
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the row's list dialog, clicks the item at index and drains the looper, so the row
     * label is updated before value reads it.
     */
    private void pick(int row, int index) {
        click(row);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
        ShadowLooper.idleMainLooper();
    }

    private String value(int row) {
        return ((TextView) ((ViewGroup) root.findViewById(row)).getChildAt(1)).getText().toString();
    }

    @Test
    public void remindSwitchAndPickersStoreTheChoiceAndShowIt() {
        ((ViewGroup) root.findViewById(R.id.more_remind_state)).getChildAt(1).performClick();
        // Clicking the remind row's second child turns the switch on and stores true under
        // "remind_state".
        assertEquals(true, SPUtil.get(app, "remind_state", false));

        pick(R.id.more_remind_time, 1);
        assertEquals(RemindTimeE.values()[1], RemindTimeE.instanceSp());
        assertEquals(RemindTimeE.values()[1].getShow(), value(R.id.more_remind_time));

        // Cleared right before picking, so the later assertion proves that picking the order set
        // the flag.
        Constents.ISRESU = false;
        pick(R.id.more_order, 1);
        assertEquals(SearchOrderE.values()[1], SearchOrderE.instanceSp());
        assertEquals(SearchOrderE.values()[1].getShow(), value(R.id.more_order));
        assertTrue(Constents.ISRESU);

        // The count style follows the same store-and-show pattern through CountType.instanceSp.
        pick(R.id.count_style, 1);
        assertEquals(CountType.values()[1], CountType.instanceSp());
        assertEquals(CountType.values()[1].getShow(), value(R.id.count_style));

        // Index 0 is "大", which loads a non-empty big.apk as the current skin; index 1 returns to
        // "中" and leaves the skin path empty.
        pick(R.id.more_fontsize, 0);
        assertEquals("大", SPUtil.get(app, "LocalEvent.font", "中"));
        assertEquals("大", value(R.id.more_fontsize));
        File skin = new File(SkinManager.get().getCurrentSkinPath());
        assertEquals("big.apk", skin.getName());
        assertTrue(skin.length() > 0);
        pick(R.id.more_fontsize, 1);
        assertEquals("中", value(R.id.more_fontsize));
        assertEquals("", SkinManager.get().getCurrentSkinPath());
    }

    @Test
    public void themeDialogStoresTheTypeAndPostsChangeTheme() {
        click(R.id.rl_theme);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the old theme stores "theme_type_old", posts exactly one "changeTheme",
        // relabels the row "旧版本" and dismisses the dialog.
        dialog.findViewById(R.id.tv_old).performClick();
        assertEquals("theme_type_old", SPStaticUtils.getString("theme_type"));
        assertEquals(List.of("changeTheme"), posted);
        assertEquals("旧版本", ((TextView) root.findViewById(R.id.tv_theme)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cleanModeWithoutVipShowsTheVipDialogAndStaysOff() {
        SwitchCompat cleanMode = root.findViewById(R.id.switch_clean_mode);
        // Without VIP the click opens a dialog containing bt_clean_mode_open, and the switch stays
        // unchecked, with nothing stored or posted.
        cleanMode.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bt_clean_mode_open) != null);
        assertFalse(cleanMode.isChecked());
        assertFalse(SPStaticUtils.getBoolean("clean_mode_open"));
        assertTrue(posted.isEmpty());
    }

    @Test
    public void lockScreenSwitchStoresAndStartsOrStopsTheService() {
        ShadowApplication shadowApp = shadowOf(app);
        SwitchCompat lock = root.findViewById(R.id.sc_more_screen_set);
        // With fresh preferences the switch starts checked, and setup has already started
        // LockService. That start is consumed here so the later checks see only the toggles.
        assertTrue(lock.isChecked());
        assertEquals(LockService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        // Each click flips "screen_open" and stops or starts LockService. The getBoolean defaults
        // are the opposite of the expected value, so a missing key would fail.
        lock.performClick();
        assertFalse(SPStaticUtils.getBoolean("screen_open", true));
        assertEquals(LockService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        lock.performClick();
        assertTrue(SPStaticUtils.getBoolean("screen_open", false));
        assertEquals(LockService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void changeWallpaperOpensTheFirstEntrysSkinOrANewEntry() {
        // With no first entry recorded, confirming the wallpaper dialog must open CompileActivity
        // with type "0".
        UtilHelper.clearFirstData();
        click(R.id.more_theme);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_confirm).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CompileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));

        CompileData data = new CompileData();
        data.headline = "元旦";
        data.date = "2030-01-01";
        // The row id returned by Insert, cast to int, becomes "first_id", and together with
        // "first_name" this gives the fragment a first entry.
        SPStaticUtils.put("first_id", (int) new SQLCreate(app, "Compile").Insert(data));
        SPStaticUtils.put("first_name", "元旦");
        // The pause and resume let the fragment pick up the new first entry before the dialog is
        // opened again.
        controller.pause().resume();
        click(R.id.more_theme);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_confirm).performClick();
        next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SkinSetActivity.class.getName(), next.getComponent().getClassName());
        // SkinSetActivity receives the entry's name, and its "remark" extra is an empty string.
        assertEquals("元旦", next.getStringExtra("name"));
        assertEquals("", next.getStringExtra("remark"));
    }
}
