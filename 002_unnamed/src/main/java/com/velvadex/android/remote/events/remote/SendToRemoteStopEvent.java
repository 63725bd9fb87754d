package com.velvadex.android.remote.events.remote;

/**
 * The phone stopped recording, with the workout's totals.
 */
public class SendToRemoteStopEvent {
    private final boolean hasHeartRate;
    private final int avgHeartRate;
    private final double distanceMeters;
    private final boolean calculatesCalories;
    private final int totalCalories;
    private final long timeInMillies;
    private final double avgSpeedMetersPerSec;

    public SendToRemoteStopEvent(boolean hasHeartRate, int avgHeartRate, double distanceMeters, boolean calculatesCalories, int totalCalories, long timeInMillies, double avgSpeedMetersPerSec) {
        this.hasHeartRate = hasHeartRate;
        this.avgHeartRate = avgHeartRate;
        this.distanceMeters = distanceMeters;
        this.calculatesCalories = calculatesCalories;
        this.totalCalories = totalCalories;
        this.timeInMillies = timeInMillies;
        this.avgSpeedMetersPerSec = avgSpeedMetersPerSec;
    }

    public boolean isHasHeartRate() {
        return hasHeartRate;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public double getDistanceMeters() {
        return distanceMeters;
    }

    public boolean isCalculatesCalories() {
        return calculatesCalories;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public long getTimeInMillies() {
        return timeInMillies;
    }

    public double getAvgSpeedMetersPerSec() {
        return avgSpeedMetersPerSec;
    }
}
