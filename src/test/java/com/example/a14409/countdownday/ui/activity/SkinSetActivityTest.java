/*
 * Tests the wallpaper and text-colour picker screen and the pickers it opens. seed writes
 * WallPaper rows to the database, start opens SkinSetActivity and waits for its worker threads to
 * fill the wallpaper and colour lists, and tap clicks a list item between idles of the main
 * looper. A confirmed choice returns IMAGE_RESULE_CODE with the wallpaper URL and, when a colour
 * was picked, the colour as a string. Backing out with nothing chosen cancels. Other tests follow
 * the more-wallpapers picker, the album and camera options, and a camera result that arrives after
 * the screen is recreated.
 */
package com.example.a14409.countdownday.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.ui.WallPaper;
import com.example.a14409.countdownday.ui.adapter.DefaultSelectedImageAdapter;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.SQLCreate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SkinSetActivityTest {
    /**
     * Asset names cycled through for the seeded wallpapers.
     */
    private static final String[] NAMES = {"listjr1", "listjr2", "listjy1", "listjy2", "listfj1", "listfj2"};

    private static String url(int i) {
        // The index wraps with modulo, so url(6) equals url(0) and url(2) names the listjy1 asset.
        return "file:///android_asset/categoryBg/" + NAMES[i % NAMES.length] + ".jpg";
    }

    /**
     * Writes unlocked + locked rows: the first unlocked rows get isLock "false", the rest "true",
     * and each row's index is its createDate.
     */
    private static void seed(int unlocked, int locked) {
        for (int i = 0; i < unlocked + locked; i++) {
            WallPaper w = new WallPaper();
            w.setCreateDate(i + "");
            w.setBgUrl(url(i));
            w.setIsLock(i < unlocked ? "false" : "true");
            new SQLCreate(RuntimeEnvironment.getApplication(), "Compile").insertWallPaper(w);
        }
    }

    private static void idle() {
        // Advances the paused main looper by 50 ms, running every task that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets the screen's worker threads fill both lists. */
    private static SkinSetActivity start(Intent intent, int wallpapers) throws InterruptedException {
        SkinSetActivity activity = Robolectric.buildActivity(SkinSetActivity.class, intent).setup().get();
        // Polls up to 500 times, 10 ms apart, until the wallpaper list holds the expected count
        // and the colour list its 5 presets; only the wallpaper count is asserted afterwards.
        for (int i = 0; i < 500 && (activity.selectList.getAdapter().getItemCount() != wallpapers
                || activity.rv_text_list.getAdapter().getItemCount() != 5); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(wallpapers, activity.selectList.getAdapter().getItemCount());
        return activity;
    }

    private static void tap(RecyclerView list, int pos) {
        // Idling first lays out the RecyclerView so the holder exists; idling afterwards runs work
        // the click posted.
        idle();
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    @Test
    public void showsTheExtrasAndSavesThePickedWallpaperAndPresetColour() throws Exception {
        seed(3, 0);
        // The text colour is passed as a decimal int string; the bg extra is wallpaper 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkinSetActivity.class)
                .putExtra("name", "春节").putExtra("distance", "12")
                .putExtra("bg", url(0)).putExtra("textColor", Color.GREEN + "");
        SkinSetActivity activity = start(intent, 3);
        assertEquals("春节", activity.tv_name.getText().toString());
        assertEquals("12", activity.tv_distance.getText().toString());
        assertEquals(Color.GREEN, activity.tv_name.getCurrentTextColor());
        assertEquals("静态壁纸", activity.tv_info.getText().toString());

        tap(activity.selectList, 1);
        // rb_2 switches to the colour tab and reveals the colour list.
        activity.rb_2.performClick();
        assertEquals(View.VISIBLE, activity.ll_text_color.getVisibility());
        // Colour preset 3 is the day-red colour, and tapping it recolours the preview straight
        // away.
        tap(activity.rv_text_list, 3);
        int red = ContextCompat.getColor(activity, R.color.TEXT_COLOR_DAY_RED);
        assertEquals(red, activity.tv_distance.getCurrentTextColor());
        activity.headSave.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(ConstantCode.IMAGE_RESULE_CODE, shadow.getResultCode());
        // The result carries the tapped wallpaper 1 rather than the bg extra, and the colour as a
        // decimal string.
        assertEquals(url(1), shadow.getResultIntent().getStringExtra(ConstantCode.IMAGE_RESULE_STRING));
        assertEquals(red + "", shadow.getResultIntent().getStringExtra(ConstantCode.TEXT_COLOR_RESULE_STRING));
    }

    @Test
    public void backWithNothingChosenCancels() throws Exception {
        // With no extras and no seeded wallpapers, finish_head closes the screen with
        // RESULT_CANCELED.
        SkinSetActivity activity = start(new Intent(), 0);
        activity.findViewById(R.id.finish_head).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void listsAllUnlockedWallpapersAndAtMostTenLockedOnes() throws Exception {
        // 3 unlocked and 12 locked rows are stored but only 13 are listed: the unlocked ones
        // first, then ten locked ones.
        seed(3, 12);
        SkinSetActivity activity = start(new Intent(), 13);
        DefaultSelectedImageAdapter adapter = (DefaultSelectedImageAdapter) activity.selectList.getAdapter();
        for (int i = 0; i < 13; i++) {
            assertEquals(i < 3 ? "false" : "true", adapter.getItem(i).getIsLock());
        }
        RecyclerView.Adapter raw = adapter;
        // Holders are bound by hand, through the raw adapter type, so the lock badge can be
        // checked at one locked and one unlocked position without scrolling.
        RecyclerView.ViewHolder holder = raw.createViewHolder(activity.selectList, 0);
        raw.bindViewHolder(holder, 3);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_wallpaper_lock).getVisibility());
        raw.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_wallpaper_lock).getVisibility());
    }

    @Test
    public void wallpaperPickerReturnsTheTappedWallpaper() throws Exception {
        seed(2, 1);
        SkinSetActivity skin = start(new Intent(), 3);
        skin.tv_more_skin.performClick();
        // tv_more_skin starts CategorySelectedActivity for a result; that same intent then
        // launches the picker directly.
        Intent more = shadowOf(skin).getNextStartedActivityForResult().intent;
        assertEquals(CategorySelectedActivity.class.getName(), more.getComponent().getClassName());

        CategorySelectedActivity picker = Robolectric.buildActivity(CategorySelectedActivity.class, more).setup().get();
        // Position 2 is the one locked row seeded here; tapping it finishes the picker with
        // IMAGE_RESULE_CODE and that row's URL.
        tap(picker.selectList, 2);
        assertTrue(picker.isFinishing());
        assertEquals(ConstantCode.IMAGE_RESULE_CODE, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(url(2), picked.getStringExtra(ConstantCode.IMAGE_RESULE_STRING));

        // Passing the picker's result back replaces the wallpaper; with no colour picked, the
        // saved result carries no colour extra.
        shadowOf(skin).receiveResult(more, ConstantCode.IMAGE_RESULE_CODE, picked);
        skin.headSave.performClick();
        assertEquals(url(2), shadowOf(skin).getResultIntent().getStringExtra(ConstantCode.IMAGE_RESULE_STRING));
        assertFalse(shadowOf(skin).getResultIntent().hasExtra(ConstantCode.TEXT_COLOR_RESULE_STRING));
    }

    @Test
    public void cameraButtonOffersTheImageDialogWhoseAlbumOpensTheGalleryPicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so the camera and album options open without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SkinSetActivity skin = start(new Intent(), 0);
        skin.rl_camera.performClick();
        // rl_camera opens a chooser dialog; picking the album dismisses it and starts
        // ImageSelectActivity for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_image_album).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent album = shadowOf(skin).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectActivity.class.getName(), album.getComponent().getClassName());
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SkinSetActivity> controller = Robolectric.buildActivity(SkinSetActivity.class).setup();
        controller.get().rl_camera.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_image_camera).performClick();
        Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // The capture intent carries, as EXTRA_OUTPUT, the Uri the screen expects the photo at.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a small 4x4 JPEG to that Uri so the file is non-empty when the result arrives.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the screen is recreated while the camera is open
        controller.recreate();
        // The new instance gets RESULT_OK with null data, so it has to keep the output location
        // across recreation; the saved result names a non-empty file whose name matches the Uri's
        // last segment.
        SkinSetActivity skin = controller.get();
        shadowOf(skin).receiveResult(camera, Activity.RESULT_OK, null);
        skin.headSave.performClick();
        assertEquals(ConstantCode.IMAGE_RESULE_CODE, shadowOf(skin).getResultCode());
        File photo = new File(shadowOf(skin).getResultIntent().getStringExtra(ConstantCode.IMAGE_RESULE_STRING));
        assertTrue(photo.length() > 0);
        assertEquals(photo.getName(), output.getLastPathSegment());
    }
}
