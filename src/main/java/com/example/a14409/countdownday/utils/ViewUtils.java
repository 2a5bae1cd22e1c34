package com.example.a14409.countdownday.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.a14409.countdownday.ui.MyApplication;

/**
 * Puts the app background (SaveShare "image": an asset URL or a file path) on screens. Views stay
 * as their layout draws them while no background is chosen; null views are ignored.
 */
public class ViewUtils {
    private static String bgUrl;

    /** Reads the app background again after it changed. */
    public static void upBg() {
        bgUrl = SaveShare.getValue(MyApplication.getAppContext(), "image");
    }

    private static String bgUrl() {
        if (bgUrl == null) {
            upBg();
        }
        return bgUrl;
    }

    public static void setBg(View view) {
        String url = bgUrl();
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view).load(url).centerCrop().into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void setImageBg(ImageView imageView) {
        String url = bgUrl();
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView).load(url).centerCrop().into(imageView);
    }
}
