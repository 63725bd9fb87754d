/*
 * Holds the log tag built for the constraint tracker.
 */
package unnamed;

public abstract class ConstraintTrackerTags {
    public static final String TAG = LogTags.createTag("ConstraintTracker");
}
