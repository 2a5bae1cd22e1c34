package com.example.a14409.countdownday.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

/**
 * The app's own image helpers: wallpaper previews with rounded corners (Glide) and the text
 * colour of a preview. Wallpapers are either asset URLs ("file:///android_asset/...") or files.
 */
public class ImageUtils {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public static boolean isAsset(String url) {
        return url != null && url.startsWith(ASSET_PREFIX);
    }

    /** Loads a URL (an asset URL among them) into the view, corners rounded by radius dp. */
    public static void setImageRoundCorner(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(dp2px(context, radius)))
                .into(imageView);
    }

    /** Loads an image file into the view, corners rounded by radius dp. */
    public static void setImageRoundCornerByFilePath(Context context, String path, ImageView imageView, int radius) {
        Glide.with(context).load(new File(path))
                .transform(new CenterCrop(), new RoundedCorners(dp2px(context, radius)))
                .into(imageView);
    }

    public static void setTextColor(Context context, int color, TextView textView) {
        textView.setTextColor(color);
    }

    public static void setViewColor(Context context, int color, View view) {
        view.setBackgroundColor(color);
    }

    private static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
