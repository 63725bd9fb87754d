/*
 * Holds the cadence coaching numbers of the current recording in one app-wide instance, so the
 * code that writes them and the screens that read them see the same values. Every field is a plain
 * value with a getter and setter, with no locking or checks. clearStats puts all of them back to
 * their empty values and resets the studio's coaching state storage as well.
 */
package com.velvadex.android.record;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.FormCoachingStateStorage;

/**
 * The live form coaching (cadence) stats of the workout being recorded, as RecordTimer copies them
 * from the studio: the coaching state and the time in it, the target cadence range and how much of
 * the run was in it.
 */
@Singleton
public class RecordFormStatsManager {
    /**
     * Used only by clearStats, so clearing these stats also clears the studio's coaching state.
     */
    @Inject
    FormCoachingStateStorage studioFormCoachingStateStorage;

    /**
     * Null until set, and null again after clearStats.
     */
    private String currentState;
    private long timeInState;
    private long maxTimeInState;
    private boolean coachingEligible;
    private double medianSpeed;
    private double medianCadence;
    /**
     * Stored exactly as given; the setter does no range check.
     */
    private double percentInRange;
    /**
     * Both bounds read 0.0 after clearStats, the same as a range that was never set.
     */
    private double targetRangeMin;
    private double targetRangeMax;
    private String targetRangeSummary;

    @Inject
    public RecordFormStatsManager() {
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    /** Milliseconds spent in the current state. */
    public long getTimeInState() {
        return timeInState;
    }

    public void setTimeInState(long timeInState) {
        this.timeInState = timeInState;
    }

    public long getMaxTimeInState() {
        return maxTimeInState;
    }

    public void setMaxTimeInState(long maxTimeInState) {
        this.maxTimeInState = maxTimeInState;
    }

    public boolean getCoachingEligible() {
        return coachingEligible;
    }

    public void setCoachingEligible(boolean coachingEligible) {
        this.coachingEligible = coachingEligible;
    }

    public double getMedianSpeed() {
        return medianSpeed;
    }

    public void setMedianSpeed(double medianSpeed) {
        this.medianSpeed = medianSpeed;
    }

    public double getMedianCadence() {
        return medianCadence;
    }

    public void setMedianCadence(double medianCadence) {
        this.medianCadence = medianCadence;
    }

    public double getPercentInRange() {
        return percentInRange;
    }

    public void setPercentInRange(double percentInRange) {
        this.percentInRange = percentInRange;
    }

    public double getTargetRangeMin() {
        return targetRangeMin;
    }

    public void setTargetRangeMin(double targetRangeMin) {
        this.targetRangeMin = targetRangeMin;
    }

    public double getTargetRangeMax() {
        return targetRangeMax;
    }

    public void setTargetRangeMax(double targetRangeMax) {
        this.targetRangeMax = targetRangeMax;
    }

    public String getTargetRangeSummary() {
        return targetRangeSummary;
    }

    public void setTargetRangeSummary(String targetRangeSummary) {
        this.targetRangeSummary = targetRangeSummary;
    }

    /** Clears the stats between workouts, and the studio's coaching progress with them. */
    public void clearStats() {
        // Restores the defaults a new instance would have, so a cleared manager reads the same as
        // a fresh one.
        currentState = null;
        timeInState = 0;
        maxTimeInState = 0;
        coachingEligible = false;
        medianSpeed = 0.0;
        medianCadence = 0.0;
        percentInRange = 0.0;
        targetRangeMin = 0.0;
        targetRangeMax = 0.0;
        targetRangeSummary = null;
        // Runs after the local fields are reset, so those are already cleared even if this call
        // fails.
        studioFormCoachingStateStorage.reset();
    }
}
