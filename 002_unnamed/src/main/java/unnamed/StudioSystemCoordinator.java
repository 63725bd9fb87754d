/*
 * Controls and queries workout recording. Pausing and resuming have separate user-driven and
 * auto-pause entry points, and isPausedByUser and isPausedByAutoPause report each kind separately.
 * The interface also gives activity-type checks, elapsed and system time, and calorie calculation
 * from weight.
 */
package unnamed;

public interface StudioSystemCoordinator {
    Integer calculateCalories(Double weight);
    void clearStats();
    AutoPauseVariant getAutoPauseVariant();
    long getTotalMsec();
    boolean isActivityTypeLocationAware();
    boolean isAtlasConnected();
    boolean isPausedByAutoPause();
    boolean isPausedByUser();
    boolean isRecordingPaused();
    boolean isRecordingWorkout();
    boolean isShoeActivityType();
    boolean isWalk();
    void pauseByAutoPause();
    void pauseByUser();
    void resumeByAutoPause();
    void resumeByUser();
    long systemTime();
    void updateSystemTime(long timeMs);
}
