// Stand-in for the maker's image helper (com.snmi.lib.utils.ImageUtils), not served by any registry:
// rounds a bitmap's corners.
package com.snmi.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class ImageUtils {

    /**
     * Returns src with corners of the given radius, inset by margin pixels; a radius of 0 and no
     * margin returns src itself. recycle frees src once a new bitmap is made.
     */
    public static Bitmap bitmapRadius(Bitmap src, int radius, int margin, boolean recycle) {
        if (radius <= 0 && margin <= 0) {
            return src;
        }
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(margin, margin, src.getWidth() - margin, src.getHeight() - margin),
                radius, radius, paint);
        if (recycle) {
            src.recycle();
        }
        return out;
    }
}
