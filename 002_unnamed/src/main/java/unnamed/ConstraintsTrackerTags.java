/*
 * Holds one shared log tag, built by Logger.tagWithPrefix from a fixed name.
 */
package unnamed;

public abstract class ConstraintsTrackerTags {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
}
