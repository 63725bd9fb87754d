/*
 * Holds one shared TAG string, made by TagUtils.tagWithPrefix from "BatteryChrgTracker".
 */
package unnamed;

public abstract class BatteryTrackerTags {
   public static final String TAG = TagUtils.tagWithPrefix("BatteryChrgTracker");
}
