/*
 * ImageSelectActivity opens an ACTION_GET_CONTENT image picker as soon as it is created. On
 * RESULT_OK it copies the picked file into getFilesDir and finishes with IMAGE_RESULE_CODE and the
 * copy's path. On a cancelled pick it finishes with RESULT_CANCELED and a non-null result intent.
 * Two separate instances cover the two outcomes.
 */
package com.example.a14409.countdownday.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.example.a14409.countdownday.utils.ConstantCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImageSelectActivityTest {

    @Test
    public void galleryImageIsCopiedIntoAppStorageAndCancelReturnsAnIntent() throws Exception {
        ImageSelectActivity activity = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // setup() has already started the picker for a result; its intent is taken from the
        // shadow.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A real temporary file, so the activity can read five known bytes through a file Uri.
        File picked = File.createTempFile("picked", ".jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(picked.toPath(), bytes);
        // receiveResult delivers onActivityResult straight away, so the assertions below need no
        // looper idling.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertTrue(activity.isFinishing());
        assertEquals(ConstantCode.IMAGE_RESULE_CODE, shadow.getResultCode());
        File copy = new File(shadow.getResultIntent().getStringExtra(ConstantCode.IMAGE_RESULE_STRING));
        // A path under the app's files directory with the same bytes shows a copy was made, not
        // the temp path passed back.
        assertTrue(copy.getPath().startsWith(activity.getFilesDir().getPath()));
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));

        ImageSelectActivity cancelled = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        Intent pick2 = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        // Null data, as a picker that was cancelled returns.
        shadowOf(cancelled).receiveResult(pick2, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertNotNull(shadowOf(cancelled).getResultIntent());
    }
}
