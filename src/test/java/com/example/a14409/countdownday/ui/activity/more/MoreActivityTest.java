/*
 * Drives MoreActivity to check three things: its rows show stored preferences; choosing a font
 * size from the list dialog updates the row, the stored preference and the loaded skin file; and a
 * camera result that arrives after the activity was recreated still sets the stored wallpaper
 * path. FreshState.reset runs before and after each test, so preferences and skin state cannot
 * leak from one test into another.
 */
package com.example.a14409.countdownday.ui.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a14409.countdownday.FreshState;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.original.SearchOrderE;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SaveShare;
import com.wind.me.xskinloader.SkinManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Before
    @After
    public void freshState() {
        FreshState.reset();
    }

    /**
     * Returns the text of the row's second child, the label these tests compare with the stored
     * choice.
     */
    private static String value(MoreActivity activity, int row) {
        return ((TextView) ((ViewGroup) activity.findViewById(row)).getChildAt(1)).getText().toString();
    }

    @Test
    public void showsTheSavedChoicesAndPicksASmallFont() {
        Context app = RuntimeEnvironment.getApplication();
        // The order is saved before the activity is built, so the row must be filled from
        // preferences during setup rather than by a click.
        SearchOrderE.saveSp(SearchOrderE.values()[1]);
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(SearchOrderE.values()[1].getShow(), value(activity, R.id.more_order));
        assertEquals("中", value(activity, R.id.more_fontsize));

        activity.findViewById(R.id.more_fontsize).performClick();
        ShadowLooper.idleMainLooper();
        // Item index 2 of the font list is the choice that the assertions below read back as "小".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("小", value(activity, R.id.more_fontsize));
        assertEquals("小", SPUtil.get(app, "LocalEvent.font", "中"));
        // Picking the font both persists "小" under "LocalEvent.font" and makes the skin manager
        // point at an existing, non-empty small.apk.
        File skin = new File(SkinManager.get().getCurrentSkinPath());
        assertEquals("small.apk", skin.getName());
        assertTrue(skin.length() > 0);
    }

    @Test
    public void aCameraPhotoBecomesTheHomeWallpaperAlsoWhenTheScreenWasRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MoreActivity> controller = Robolectric.buildActivity(MoreActivity.class).setup();
        controller.get().findViewById(R.id.more_theme).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_image_camera).performClick();
        // The output Uri is captured from the camera intent before recreation, so its file name
        // can be compared after the new instance handles the result.
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Recreation replaces the instance, and the result goes to the new one. The name check can
        // therefore pass only if the pending output location outlives the old instance.
        controller.recreate();
        shadowOf(controller.get()).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(output.getLastPathSegment(), new File(SaveShare.getValue(app, "image")).getName());
    }
}
