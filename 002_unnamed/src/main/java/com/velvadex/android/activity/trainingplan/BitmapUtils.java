package com.velvadex.android.activity.trainingplan;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvadex.android.device.shoehome.blur.ShoeHomeBlurHelper;

/**
 * Bitmap helpers of the blurred dialogs: a blurred, scaled-down copy of a screen capture.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Returns a copy of the bitmap scaled down by scaleFactor and blurred with the given radius (in pixels of the scaled
     * copy), by the shoe home's blur.
     */
    public static Bitmap blurBitmap(Bitmap source, int radius, int scaleFactor, Context context) {
        int width = Math.max(1, source.getWidth() / Math.max(1, scaleFactor));
        int height = Math.max(1, source.getHeight() / Math.max(1, scaleFactor));
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        return ShoeHomeBlurHelper.Companion.getInstance().fastBlur(scaled, radius);
    }
}
