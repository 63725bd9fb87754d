/*
 * Persists one ANT search proximity threshold in a per-package SharedPreferences file. The setters
 * clamp the value to 1–10 or store 0 to mean off. The getter returns the stored value, or 10 when
 * nothing has been saved. Reads and writes are serialized on one static lock.
 */
package com.ralrevio.connector.conn.stacks.ant;

import android.content.Context;
import android.content.SharedPreferences;

/*
Controls settings for ANT+
 */
public class AntSettings {

    // search proximity threshold setting
    public final static int SEARCH_PROXIMITY_THRESHOLD_MIN = 1;
    public final static int SEARCH_PROXIMITY_THRESHOLD_MAX = 10;

    /**
     * Clamps out-of-range input: 15 becomes 10, and -3 or 0 become 1, so 0 (off) can only be
     * stored by setSearchProximityThresholdOff.
     */
    public static void setSearchProximityThreshold(Context context, int threshold) {
        if (threshold < SEARCH_PROXIMITY_THRESHOLD_MIN) {
            threshold = SEARCH_PROXIMITY_THRESHOLD_MIN;
        } else if (threshold > SEARCH_PROXIMITY_THRESHOLD_MAX) {
            threshold = SEARCH_PROXIMITY_THRESHOLD_MAX;
        }

        saveThreshold(context, threshold);
    }

    public static void setSearchProximityThresholdOff(Context context) {
        // a threshold of 0 is 'off'.
        saveThreshold(context, 0);
    }

    /**
     * May return 0 after setSearchProximityThresholdOff, so callers must treat 0 as off rather
     * than as a distance.
     */
    public static int getSearchProximityThreshold(Context context) {
        return loadThreshold(context);
    }

    // utility methods

    private static final Object lock = new Object();

    private static String getPrefsName(Context context) {
        // Built from the app's package name, so each app using this code gets its own preferences
        // file.
        return context.getPackageName() + ".ralrevio.settings.ant";
    }

    @SuppressWarnings("deprecation")
    private static SharedPreferences getPreferences(Context context) {
        // MODE_MULTI_PROCESS is deprecated in Android, hence the suppression; it asks for the file
        // to be reloaded when another process changes it.
        return context.getSharedPreferences(getPrefsName(context),
                // MODE_PRIVATE | MODE_MULTI_PROCESS
                Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    private static void saveThreshold(Context context, int threshold) {
        synchronized (lock) {
            // apply commits to disk asynchronously, while a read in the same process sees the new
            // value immediately.
            getPreferences(context).edit().putInt("", threshold).apply();
        }
    }

    private static int loadThreshold(Context context) {
        synchronized (lock) {
            return getPreferences(context).getInt("", SEARCH_PROXIMITY_THRESHOLD_MAX);
        }
    }
}
