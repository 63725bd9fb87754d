package unnamed;

/**
 * Where the studio's gait coaching keeps its state between events and across restarts: the
 * coaching state and its elapsed time, the out-of-range counts, the cadence and speed medians,
 * and the waiting time of each state (all times in milliseconds).
 */
public interface FormCoachingStateStorage {
    String getCurrentGaitCoachingState();

    void setCurrentGaitCoachingState(String currentGaitCoachingState);

    long getBackInRangeWaitingTime();

    long getInRangeWaitingTime();

    void setInRangeWaitingTime(long inRangeWaitingTime);

    long getOutOfRangeWaitingTime();

    long getReevaluationPeriodWaitingTime();

    long getWarmUpWaitingTime();

    void setWarmUpWaitingTime(long warmUpWaitingTime);

    long getTimeLimitExceededWaitingTime();

    int getCurrentOutOfRangeCount();

    void setCurrentOutOfRangeCount(int currentOutOfRangeCount);

    long getTimeElapsedInState();

    void setTimeElapsedInState(long timeElapsedInState);

    int getMaxOutOfRangeCount();

    void setMaxOutOfRangeCount(int maxOutOfRangeCount);

    /**
     * Sets the out-of-range limit and in-range waiting time for a feedback frequency ("low", "high").
     */
    void updateFrequencyConfiguration(String configuration);

    double getMedianSpeed();

    void setMedianSpeed(double medianSpeed);

    double getMedianCadence();

    void setMedianCadence(double medianCadence);

    /**
     * Clears the session's progress, keeping the configured times.
     */
    void reset();
}
