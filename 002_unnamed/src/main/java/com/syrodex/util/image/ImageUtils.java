package com.syrodex.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility class with image helper functions
 *
 */
public class ImageUtils {
    private static Bitmap defaultBitmap;
    private static int defaultIcon;

    /**
     * Copy data from a source stream to destination stream.
     *
     * @param is InputStream to read from
     * @param os OutputStream to write to
     */
    public static void CopyStream(InputStream is, OutputStream os) throws IOException {
        // Copies in 1024-byte chunks until read returns -1. A read or write error is thrown to the
        // caller, as the output then holds only part of the data. Neither stream is closed here;
        // the caller owns both.
        byte[] buffer = new byte[1024];
        for (;;) {
            int count = is.read(buffer, 0, buffer.length);
            if (count == -1)
                break;
            os.write(buffer, 0, count);
        }
    }

    public static float asFloatPixels(float dips, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics());
    }

    public static int asIntPixels(float dips, Context context) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 2.4 gives 2,
        // 2.6 gives 3.
        return (int)(asFloatPixels(dips, context) + 0.5f);
    }

    public static Drawable createDrawable(Context context, int icon) {
        Bitmap bitmap = getBitmap(context, icon);
        BitmapDrawable dwb = new BitmapDrawable(context.getResources(), bitmap);
        dwb.setTargetDensity(context.getResources().getDisplayMetrics());
        return dwb;
    }

    public static Bitmap getBitmap(Context context, int icon) {
        // The last decoded bitmap is kept in a static field with its icon id. A later call for the
        // same icon returns that same bitmap.
        if (defaultBitmap == null || defaultIcon != icon) {
            defaultBitmap = BitmapFactory.decodeResource(context.getResources(), icon);
            defaultIcon = icon;
        }
        return defaultBitmap;
    }
}
