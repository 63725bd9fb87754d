/*
 * Stores the shoe screens' mute setting in a private preferences file of their own, which is read
 * and written through the application context.
 */
package com.ua.qualevel.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shoe screens' own settings: whether the jump test's countdown video plays muted.
 */
public class AtlasSharedPrefUtil {

    private static final String PREFERENCES_NAME = "atlasPreferences";
    private static final String MUTE_OPTION_KEY = "atlasMuteOption";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getMuteOption(Context context) {
        // Falls back to false, so the video plays with sound until the user mutes it.
        return getPreferences(context).getBoolean(MUTE_OPTION_KEY, false);
    }

    public static void setMuteOption(Context context, boolean muted) {
        getPreferences(context).edit().putBoolean(MUTE_OPTION_KEY, muted).apply();
    }
}
