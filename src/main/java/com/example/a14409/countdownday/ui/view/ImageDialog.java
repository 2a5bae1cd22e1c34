/*
 * Shows dialog_image as a full-width sheet at the bottom of the screen, and one onClick handles
 * all four rows by their view id. The interface is read only when a row is tapped, so
 * setImageInterface can be called before or after show(). If no interface is set, the album,
 * camera and preset rows do nothing, and only cancel has an effect.
 */
package com.example.a14409.countdownday.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.example.a14409.countdownday.R;

/**
 * Bottom sheet offering where a background comes from: the album, the camera or the preset
 * wallpapers. Each choice goes to the ImageInterface; the caller dismisses the dialog itself.
 */
public class ImageDialog extends Dialog implements View.OnClickListener {

    public interface ImageInterface {
        void onImage();

        void onCamera();

        void onSelected();
    }

    private ImageInterface imageInterface;

    /**
     * The caller supplies the theme.
     */
    public ImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setImageInterface(ImageInterface imageInterface) {
        this.imageInterface = imageInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);
        // Bottom gravity with MATCH_PARENT width makes the window a sheet along the bottom edge;
        // WRAP_CONTENT height makes it only as tall as its rows.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_image_album).setOnClickListener(this);
        findViewById(R.id.tv_image_camera).setOnClickListener(this);
        findViewById(R.id.tv_image_selected).setOnClickListener(this);
        findViewById(R.id.tv_image_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel is checked before the null test, so cancel still dismisses when no interface has
        // been set.
        if (id == R.id.tv_image_cancel) {
            dismiss();
        } else if (imageInterface != null) {
            if (id == R.id.tv_image_album) {
                imageInterface.onImage();
            } else if (id == R.id.tv_image_camera) {
                imageInterface.onCamera();
            } else if (id == R.id.tv_image_selected) {
                imageInterface.onSelected();
            }
        }
    }
}
