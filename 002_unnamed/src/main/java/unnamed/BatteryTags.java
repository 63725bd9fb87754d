/*
 * Holds a prefixed log tag string for the battery-not-low tracker.
 */
package unnamed;

public abstract class BatteryTags {
    public static final String TAG = LogTags.tagWithPrefix("BatteryNotLowTracker");
}
