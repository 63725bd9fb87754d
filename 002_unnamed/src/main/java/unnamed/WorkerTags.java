/*
 * Holds a log tag built once by WorkLogger.tagWithPrefix from the given string.
 */
package unnamed;

public abstract class WorkerTags {
    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr");
}
