/*
 * onCreate launches the system's get-content chooser for images. onActivityResult copies the
 * picked image through copyToAppStorage and then finishes on every outcome, so the screen never
 * stays open on its own.
 */
package com.example.a14409.countdownday.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileIOUtils;
import com.example.a14409.countdownday.utils.ConstantCode;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Picks an image from the gallery and copies it into the app's storage, so the path stays
 * readable later. Returns the copy's path in IMAGE_RESULE_STRING under IMAGE_RESULE_CODE;
 * cancelled, RESULT_CANCELED. Either way the caller gets an Intent.
 */
public class ImageSelectActivity extends AppCompatActivity {
    private static final int PICK_REQUESTCODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so pressing back, having no chooser, or a failed copy all leave a cancelled
        // result that still carries an Intent.
        setResult(RESULT_CANCELED, new Intent());
        // Launches only on a fresh start. After the activity is recreated, the chooser's result
        // still arrives here, and launching again would open a second chooser.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            try {
                startActivityForResult(intent, PICK_REQUESTCODE);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_REQUESTCODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = copyToAppStorage(data.getData());
            if (file != null) {
                Intent result = new Intent();
                result.putExtra(ConstantCode.IMAGE_RESULE_STRING, file.getAbsolutePath());
                setResult(ConstantCode.IMAGE_RESULE_CODE, result);
            }
        }
        finish();
    }

    private File copyToAppStorage(Uri uri) {
        // The copy is named by the current millisecond under the countdownbg folder of the app's
        // files directory, so each pick makes a new file.
        File file = new File(getFilesDir(), "countdownbg/" + System.currentTimeMillis() + ".jpg");
        try {
            // writeFileFromIS returns false on failure, and then null is returned. openInputStream
            // throws FileNotFoundException for a uri it can't open, which is caught below.
            if (FileIOUtils.writeFileFromIS(file, getContentResolver().openInputStream(uri))) {
                return file;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
