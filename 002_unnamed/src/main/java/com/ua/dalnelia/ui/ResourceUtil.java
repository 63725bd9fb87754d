/*
 * Reads a color resource through ContextCompat, which picks the platform call suited to the API
 * level and returns the color as an int.
 */
package com.ua.dalnelia.ui;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Resource look-ups shared by the device screens.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
