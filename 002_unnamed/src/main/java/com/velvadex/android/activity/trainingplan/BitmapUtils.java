package com.velvadex.android.activity.trainingplan;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Bitmap helpers of the blurred dialogs: a blurred, scaled-down copy of a screen capture.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Returns a copy of the bitmap scaled down by scaleFactor and blurred with a box blur of the
     * given radius (in pixels of the scaled copy), one horizontal and one vertical pass.
     */
    public static Bitmap blurBitmap(Bitmap source, int radius, int scaleFactor, Context context) {
        int width = Math.max(1, source.getWidth() / Math.max(1, scaleFactor));
        int height = Math.max(1, source.getHeight() / Math.max(1, scaleFactor));
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        boxBlur(pixels, pass, width, height, radius, true);
        boxBlur(pass, pixels, width, height, radius, false);
        scaled.setPixels(pixels, 0, width, 0, 0, width, height);
        return scaled;
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[horizontal ? line * width + k : k * width + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                out[horizontal ? line * width + i : i * width + line] =
                        (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
